// Stand-in for the framework's login check and its server, which can't be had. It answers
// from what it was sent: the user that the request names with a fresh token, or a failure
// when the request holds no user. The answer has the form that PlatformCore.mLoginSuccess reads.
package com.torvato.sdk.m.http;

import android.content.Context;

import com.torvato.open.utils.OUtils;
import com.torvato.sdk.framework.http.HttpCallBack;

import org.json.JSONException;
import org.json.JSONObject;

import java.util.Iterator;
import java.util.UUID;

public class MReqPublic {

    public static void mLogin(Context context, String json, HttpCallBack callBack, boolean showProgress) {
        OUtils.log("login check: " + json);
        try {
            JSONObject request = new JSONObject(json);
            String user = "";
            for (Iterator<String> keys = request.keys(); keys.hasNext() && user.isEmpty(); ) {
                user = request.optString(keys.next());
            }
            JSONObject answer = new JSONObject();
            if (user.isEmpty()) {
                answer.put("code", 1).put("msg", "no user in the login check");
            } else {
                answer.put("code", 0).put("data", new JSONObject()
                        .put("userId", user)
                        .put("token", UUID.randomUUID().toString()));
            }
            callBack.onSuccess(answer.toString());
        } catch (JSONException e) {
            callBack.onFail(-1, e.getMessage());
        }
    }
}
