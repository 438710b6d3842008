// Stand-in for the maker's framework (com.torvato.sdk.m), which can't be had: the base of a
// channel plug-in. The game calls its m... hooks and hands in its callback; the helpers below
// answer the game.
package com.torvato.sdk.m.controller;

import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;

import com.torvato.open.utils.OUtils;
import com.torvato.sdk.TorvatoApplication;
import com.torvato.sdk.m.interfaces.MLoginCallback;
import com.torvato.sdk.m.interfaces.MPlatformCallBack;
import com.torvato.sdk.m.model.bean.MsdkBean;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

public class PlatformCore {

    private MPlatformCallBack platformCallBack;
    private Context context;

    public void setPlatformCallBack(MPlatformCallBack callBack) {
        platformCallBack = callBack;
    }

    public MPlatformCallBack getPlatformCallBack() {
        return platformCallBack;
    }

    public MsdkBean getPlatformConfig() {
        return TorvatoApplication.getPlatformConfig();
    }

    public void mInit(Context mContext) {
        context = mContext;
    }

    public void mUserLogin(Context mContext) {
    }

    public void mUserLogout(Context mContext) {
    }

    public void mUserSwitch(Context mContext) {
    }

    public void mUserPay(Context mContext, HashMap<String, String> data) {
    }

    public void mExitGame(Context mContext) {
    }

    public void mRoleCreate(HashMap<String, String> data) {
    }

    public void serverSelect(HashMap<String, String> data) {
    }

    public void mRoleEnterGame(HashMap<String, String> data) {
    }

    public void mRoleUpgrade(HashMap<String, String> data) {
    }

    public void mRoleUpdate(HashMap<String, String> data) {
    }

    public void mOnRestart() {
    }

    public void mOnStart() {
    }

    public void mOnResume() {
    }

    public void mOnPause() {
    }

    public void mOnStop() {
    }

    public void mOnDestroy() {
    }

    public void mOnActivityResult(int requestCode, int resultCode, Intent data) {
    }

    public void mOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
    }

    public void mOnNewIntent(Intent intent) {
    }

    public void mOnConfigurationChanged(Configuration newConfig) {
    }

    public void sendLog(String str) {
        OUtils.log(str);
    }

    public String mapToJson(Map<String, String> map) {
        return new JSONObject(map).toString();
    }

    public void handleLoginAndSwitchCallbackBundle(boolean isSwitch, Bundle bundle) {
        if (isSwitch) {
            platformCallBack.onUserSwitchSuccess(bundle);
        } else {
            platformCallBack.onLoginSuccess(bundle);
        }
    }

    public void handleLoginAndSwitchCallbackFail(boolean isSwitch, String msg) {
        if (isSwitch) {
            platformCallBack.onUserSwitchFail(msg);
        } else {
            platformCallBack.onLoginFail(msg);
        }
    }

    /**
     * Reads the login check's answer (see MReqPublic.mLogin): code 0 gives the user data in a
     * Bundle, any other code its message.
     */
    public void mLoginSuccess(String data, MLoginCallback callback) {
        try {
            JSONObject answer = new JSONObject(data);
            if (answer.optInt("code", -1) != 0) {
                callback.onFail(answer.optString("msg"));
                return;
            }
            JSONObject user = answer.getJSONObject("data");
            Bundle bundle = new Bundle();
            for (Iterator<String> keys = user.keys(); keys.hasNext(); ) {
                String key = keys.next();
                bundle.putString(key, user.getString(key));
            }
            callback.onSuccess(bundle);
        } catch (JSONException e) {
            callback.onFail(e.getMessage());
        }
    }
}
