/*
 * Connects a channel SDK to the PlatformCore hooks. Each hook logs through sendLog and hands off
 * to the SDK singleton, using the Activity saved in mInit. The listener that detailInit registers
 * turns SDK result codes into platform callbacks on the UI thread. Before a login counts as
 * successful, checkToken checks it with the server. isPlatformSwitch decides whether a result is
 * reported as a login or as a switch. Role events run in order on a background thread, and the
 * last role map they store gives payments their fallback values.
 */
package com.torvato.channel.tianzhou;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.HandlerThread;
import android.text.TextUtils;

import com.torvato.open.utils.Constants;
import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.framework.http.HttpCallBack;
import com.torvato.sdk.m.controller.PlatformCore;
import com.torvato.sdk.m.http.MReqPublic;
import com.torvato.sdk.m.interfaces.MLoginCallback;
import com.torvato.sdk.m.model.constant.MsdkConstant;

import java.util.HashMap;
import java.util.Map;

import weltatra.superniu.android.sdk.open.NiuSuperPayParams;
import weltatra.superniu.android.sdk.open.NiuSuperSDKListener;
import weltatra.superniu.android.sdk.open.NiuSuperUpLoadData;
import weltatra.superniu.android.sdk.open.NiuSuperUserInfo;
import weltatra.superniu.android.sdk.open.WeltatraSuper;

import org.json.JSONObject;

public class TianzhouSdk extends PlatformCore {

    /**
     * Prefix that sendLog adds to every log line. It is built from the runtime class name, so a
     * subclass gets its own prefix.
     */
    private final String PlatformName = this.getClass().getSimpleName() + IiCc.ee("");
    /**
     * Set by mInit through a cast, so the Context passed there must be an Activity or a
     * ClassCastException is thrown. Every SDK call passes this field, so hooks must not run before
     * mInit.
     */
    private Activity activity;



    /**
     * The last role map that submitRoleData received, replaced on the background thread.
     * detailUserPay reads it for fallback role values and the exit-success case sends it again. It
     * starts empty, so reads before any role event get the getValue defaults.
     */
    private HashMap<String, String> roleData = new HashMap<>();
    /**
     * Together with isPlatformInitFail this gives three init states. Both flags false means init
     * is still pending, and detailUserLogin keeps polling until one of them turns true.
     */
    private boolean isPlatformInitSuccess = false;
    private boolean isPlatformInitFail = false;
    /**
     * Holds the SDK's failure message so that later login attempts can fail at once with the same
     * reason.
     */
    private String platformInitFailMsg = null;
    /**
     * Set by both login-success paths and cleared on logout or failed verification.
     * detailUserSwitch reads it to choose between logging out and logging in.
     */
    private boolean isLogin = false;
    /**
     * Passed to every handleLoginAndSwitchCallback call, so the same SDK login result goes to the
     * login callbacks or the switch callbacks depending on which hook ran last.
     */
    private boolean isPlatformSwitch = false;


    private Handler handler = null;
    /**
     * Starts one HandlerThread on first use and reuses its Handler after that. synchronized stops
     * two first calls from starting two threads. Tasks posted here run one at a time in posting
     * order, so role uploads never overlap.
     */
    private synchronized Handler getHandleTZ() {
        if (handler == null) {
            HandlerThread servicethread = new HandlerThread(IiCc.ee(""));
            servicethread.start();
            handler = new Handler(servicethread.getLooper());
        }
        return handler;
    }
    @Override
    public void mInit(Context mContext) {
        // The base class runs first, then the Activity is stored, then the SDK is initialised.
        // detailInit needs activity, so this order must stay.
        super.mInit(mContext);
        activity = (Activity) mContext;
        sendLog(PlatformName + IiCc.ee(""));
        detailInit();
    }

    @Override
    public void mUserLogin(Context mContext) {
        super.mUserLogin(mContext);
        sendLog(PlatformName + IiCc.ee(""));
        // Clearing the flag before login makes results from this call reach the login callbacks,
        // even after an earlier switch.
        isPlatformSwitch = false;
        detailUserLogin();
    }

    @Override
    public void mUserLogout(Context mContext) {
        super.mUserLogout(mContext);
        sendLog(PlatformName + IiCc.ee(""));
        detailUserLogout();
    }

    @Override
    public void mUserSwitch(Context mContext) {
        super.mUserSwitch(mContext);
        sendLog(PlatformName + IiCc.ee(""));
        // Set before detailUserSwitch runs, so any login result that arrives before the next
        // mUserLogin is reported as a switch.
        isPlatformSwitch = true;
        detailUserSwitch();
    }

    @Override
    public void mUserPay(Context mContext, HashMap<String, String> data) {
        super.mUserPay(mContext, data);
        sendLog(PlatformName + IiCc.ee(""));
        detailUserPay(data);
    }

    @Override
    public void mExitGame(Context mContext) {
        super.mExitGame(mContext);
        sendLog(PlatformName + IiCc.ee(""));
        detailExitGame();
    }

    @Override
    public void mRoleCreate(HashMap<String, String> data) {
        super.mRoleCreate(data);
        sendLog(PlatformName + IiCc.ee(""));
        // Each role hook passes its own type string. submitRoleData uses that string only to
        // choose the upload type; all other fields come from the map.
        submitRoleData(data, IiCc.ee(""));
    }

    @Override
    public void serverSelect(HashMap<String, String> data) {
        super.serverSelect(data);
        sendLog(PlatformName + IiCc.ee(""));
        submitRoleData(data, IiCc.ee(""));
    }

    @Override
    public void mRoleEnterGame(HashMap<String, String> data) {
        super.mRoleEnterGame(data);
        sendLog(PlatformName + IiCc.ee(""));
        submitRoleData(data, IiCc.ee(""));
    }

    @Override
    public void mRoleUpgrade(HashMap<String, String> data) {
        super.mRoleUpgrade(data);
        sendLog(PlatformName + IiCc.ee(""));
        submitRoleData(data, IiCc.ee(""));
    }

    @Override
    public void mRoleUpdate(HashMap<String, String> data) {
        super.mRoleUpdate(data);
        sendLog(PlatformName + IiCc.ee(""));
        submitRoleData(data, IiCc.ee(""));
    }

    @Override
    public void mOnRestart() {
        super.mOnRestart();
        sendLog(PlatformName + IiCc.ee(""));
        WeltatraSuper.getInstance().onRestart(activity);
    }

    @Override
    public void mOnStart() {
        super.mOnStart();
        sendLog(PlatformName + IiCc.ee(""));
        WeltatraSuper.getInstance().onStart(activity);
    }

    @Override
    public void mOnResume() {
        super.mOnResume();
        sendLog(PlatformName + IiCc.ee(""));
        WeltatraSuper.getInstance().onResume(activity);
    }

    @Override
    public void mOnPause() {
        super.mOnPause();
        sendLog(PlatformName + IiCc.ee(""));
        WeltatraSuper.getInstance().onPause(activity);
    }

    @Override
    public void mOnStop() {
        super.mOnStop();
        sendLog(PlatformName + IiCc.ee(""));
        WeltatraSuper.getInstance().onStop(activity);
    }

    @Override
    public void mOnDestroy() {
        super.mOnDestroy();
        sendLog(PlatformName + IiCc.ee(""));
        // onDestroy is forwarded first and finish is called after it, both with the Activity
        // stored in mInit.
        WeltatraSuper.getInstance().onDestroy(activity);
        WeltatraSuper.getInstance().finish(activity);
    }

    @Override
    public void mOnActivityResult(int requestCode, int resultCode, Intent data) {
        super.mOnActivityResult(requestCode, resultCode, data);
        sendLog(PlatformName + IiCc.ee(""));
        WeltatraSuper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    @Override
    public void mOnRequestPermissionsResult(int requestCode, String[] permissions, int[] grantResults) {
        super.mOnRequestPermissionsResult(requestCode, permissions, grantResults);
        // The permission result is only logged here; it is not passed to the SDK.
        sendLog(PlatformName + IiCc.ee(""));
    }

    @Override
    public void mOnNewIntent(Intent intent) {
        super.mOnNewIntent(intent);
        sendLog(PlatformName + IiCc.ee(""));
        WeltatraSuper.getInstance().onNewIntent(intent);
    }

    @Override
    public void mOnConfigurationChanged(Configuration newConfig) {
        super.mOnConfigurationChanged(newConfig);
        sendLog(PlatformName + IiCc.ee(""));
        WeltatraSuper.getInstance().onConfigurationChanged(newConfig);
    }

    private void detailInit() {
        // Clears any earlier failure so that, while this init is running, detailUserLogin waits
        // again instead of failing at once.
        isPlatformInitFail = false;
        // The SDK's onCreate is called before init, using the same Activity.
        WeltatraSuper.getInstance().onCreate(activity);
        // The app id and product id must be numeric config values. If a value is missing or not a
        // number, NumberFormatException propagates out of mInit and init is never called.
        int AppId = Integer.parseInt(getPlatformConfig().getPropValue(IiCc.ee("")));
        String AppToken = getPlatformConfig().getPropValue(IiCc.ee(""));
        int ProductId = Integer.parseInt(getPlatformConfig().getPropValue(IiCc.ee("")));

        sendLog(IiCc.ee("") + AppId + IiCc.ee("") + AppToken + IiCc.ee("") + ProductId);
        // The SDK debug mode follows the app-wide Constants.isDebug flag.
        WeltatraSuper.getInstance().isDebug(Constants.isDebug);
        WeltatraSuper.getInstance().init(activity, AppId, AppToken, ProductId, new NiuSuperSDKListener() {
            @Override
            public void finishProcess(int errorCode, Bundle bundleData) {
                NiuSuperUserInfo userInfo = new NiuSuperUserInfo();

                // final so the runnables can capture it. It becomes the failure reason for init,
                // pay and switch failures.
                final String msg = bundleData.getString(IiCc.ee(""));
                String strLog = msg + IiCc.ee("").concat(Integer.toString(errorCode));
                OUtils.log(IiCc.ee("") + strLog);
                switch (errorCode) {
                    //UI线程;检查用户信息
                    case 66173000:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NiuSuperUserInfo niuSuperUserInfo = new NiuSuperUserInfo();
                                String log1 = IiCc.ee("") + niuSuperUserInfo.getUserId() + IiCc.ee("") + niuSuperUserInfo.getNickName() + IiCc.ee("") + niuSuperUserInfo.getChannel() + IiCc.ee("") + niuSuperUserInfo.getUserToken() + IiCc.ee("") + niuSuperUserInfo.isIdVerify() + IiCc.ee("") + niuSuperUserInfo.isAdult();

                                HashMap<String, String> userTZ = new HashMap<>();
                                userTZ.put(IiCc.ee(""), niuSuperUserInfo.getUserId());
                                userTZ.put(IiCc.ee(""), niuSuperUserInfo.getNickName());

                                checkToken(userTZ);
                            }
                        });
                        break;
                    //登出成功
                    case 66173001:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                isLogin = false;
                                // Clears isLogin before reporting, so a following mUserSwitch
                                // calls login instead of logout.
                                getPlatformCallBack().onLogoutSuccess();
                            }
                        });
                        break;
                    // Handled the same way as the first case: the user map goes to server
                    // verification through checkToken.
                    case 66173002:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                NiuSuperUserInfo niuSuperUserInfo = new NiuSuperUserInfo();
                                HashMap<String, String> userTZ = new HashMap<>();
                                userTZ.put(IiCc.ee(""), niuSuperUserInfo.getUserId());
                                userTZ.put(IiCc.ee(""), niuSuperUserInfo.getNickName());
                                checkToken(userTZ);
                            }
                        });
                        break;
                    //付费成功
                    case 66173003:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // The pay-success callback gets an empty Bundle; no order details
                                // from bundleData are passed on.
                                Bundle payMap = new Bundle();
                                getPlatformCallBack().onPaySuccess(payMap);
                            }
                        });
                        break;
                    //初始化成功
                    case 66173005:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // detailUserLogin polls this flag; once it is true, a pending
                                // login calls the SDK.
                                isPlatformInitSuccess = true;
                                getPlatformCallBack().onInitSuccess();
                            }
                        });
                        break;
                    //初始化失败
                    case 66173006:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // Both the flag and the message are saved, so every later
                                // detailUserLogin fails at once with this message and stops
                                // polling.
                                isPlatformInitFail = true;
                                platformInitFailMsg = msg;
                                getPlatformCallBack().onInitFail(msg);
                            }
                        });
                        break;
                    //登录成功
                    case 66173009:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                // This path sets isLogin and passes the SDK's own bundle on
                                // without calling checkToken.
                                isLogin = true;
                                handleLoginAndSwitchCallbackBundle(isPlatformSwitch, bundleData);
                            }
                        });
                        break;
                    //退出游戏成功
                    case 66173010:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                if (roleData != null) {
                                    // Sends the last role data again before reporting exit. The
                                    // upload is only queued on the background thread, so
                                    // onExitGameSuccess runs before it is sent.
                                    submitRoleData(roleData, IiCc.ee(""));
                                }
                                getPlatformCallBack().onExitGameSuccess();
                            }
                        });
                        break;
                    //退出游戏失败
                    case 66173011:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getPlatformCallBack().onExitGameFail();
                            }
                        });
                        break;
                    case 66173012:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                            }
                        });
                        break;
                    //支付失败
                    case 66173013:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getPlatformCallBack().onPayFail(msg);
                            }
                        });
                        break;
                    //切换失败
                    case 66173014:
                        activity.runOnUiThread(new Runnable() {
                            @Override
                            public void run() {
                                getPlatformCallBack().onUserSwitchFail(msg);
                            }
                        });
                        break;
                }
            }
        });

    }

    /**
     * Called on a thread that has a Looper, because new Handler() binds to the calling thread.
     * Example: if init finishes 2.5 s after login is called, the checks at 1 s and 2 s find both
     * flags false, and the check at 3 s calls the SDK login.
     */
    private void detailUserLogin() {
        if (isPlatformInitSuccess) {
            WeltatraSuper.getInstance().login(activity);
        } else if (isPlatformInitFail) {
            // 初始化失败，不再重试
            handleLoginAndSwitchCallbackFail(isPlatformSwitch, platformInitFailMsg);
        } else {
            // 初始化未完成，1秒后重试
            new Handler().postDelayed(new Runnable() {
                @Override
                public void run() {
                    detailUserLogin();
                }
            }, 1000);
        }
    }

    private void detailUserLogout() {
        // The result arrives later through the listener registered in detailInit, not as a return
        // value.
        WeltatraSuper.getInstance().logout(activity);
    }

    private void detailUserSwitch() {
        // When logged in, a switch only logs out here. When not logged in, it goes through the
        // normal login path with the switch flag set.
        if (isLogin) {
            detailUserLogout();
        } else {
            detailUserLogin();
        }
    }

    private void detailUserPay(HashMap<String, String> data) {
        try {

            // Role values come from the last role event, not from the pay map. They are used only
            // where the channel JSON has no matching key.
            String TZ_RoleId = getValue(roleData, MsdkConstant.SUBMIT_ROLE_ID);
            String TZ_Level = getValue(roleData, MsdkConstant.SUBMIT_ROLE_LEVEL);
            String TZ_RoleName = getValue(roleData, MsdkConstant.SUBMIT_ROLE_NAME, IiCc.ee(""));
            String TZ_ServerId = getValue(roleData, MsdkConstant.SUBMIT_SERVER_ID);
            String TZ_ServerName = getValue(roleData, MsdkConstant.SUBMIT_SERVER_NAME);
            String TZ_RoleBirthday = getValue(roleData, MsdkConstant.SUBMIT_TIME_CREATE);
            String TZ_RoleUpGradeTime = getValue(roleData, MsdkConstant.SUBMIT_TIME_LEVELUP);
            String TZ_RoleVip = getValue(roleData, MsdkConstant.SUBMIT_ROLE_VIP);
            String TZ_Balance = getValue(roleData, MsdkConstant.SUBMIT_ROLE_BALANCE, IiCc.ee(""));
            String TZ_PartyName = getValue(roleData, MsdkConstant.SUBMIT_ROLE_PARTYNAME, IiCc.ee(""));
            String TZ_ExpInfo1 = getValue(roleData, MsdkConstant.SUBMIT_ROLE_FIGHTVALUE, IiCc.ee(""));
            String TZ_ExpInfo2 = getValue(roleData, MsdkConstant.SUBMIT_EXTRA);

            String h5_Money = data.get(MsdkConstant.PAY_MONEY);
            String h5_ItemName = data.get(MsdkConstant.PAY_ORDER_NAME);
            String h5_OrderExtra = data.get(MsdkConstant.PAY_ORDER_EXTRA);
            String h5_RoleId = data.get(MsdkConstant.PAY_ROLE_ID);
            String h5_RoleName = data.get(MsdkConstant.PAY_ROLE_NAME);
            String h5_Level = data.get(MsdkConstant.PAY_ROLE_LEVEL);
            String h5_ServerId = data.get(MsdkConstant.PAY_SERVER_ID);
            String h5_ServerName = data.get(MsdkConstant.PAY_SERVER_NAME);
            String h5_OrderNo = data.get(MsdkConstant.PAY_ORDER_NO_M);
            String h5_CchData = data.get(MsdkConstant.PAY_ORDER_CCH_DATA);

            // Every pay field is read from the channel data JSON. If that string is not a JSON
            // object, the constructor throws and the catch block reports a pay failure.
            JSONObject jsonObject = new JSONObject(h5_CchData);
            {
                NiuSuperPayParams niuSuperPayParams = new NiuSuperPayParams();
                NiuSuperUserInfo userInfo = new NiuSuperUserInfo();
                // The user id comes from a new NiuSuperUserInfo, not from the pay map.
                niuSuperPayParams.setUserId(userInfo.getUserId());
                niuSuperPayParams.setGameName(jsonObject.optString(IiCc.ee("")));
                niuSuperPayParams.setRoleId(jsonObject.optString(IiCc.ee(""), TZ_RoleId));
                niuSuperPayParams.setRoleName(jsonObject.optString(IiCc.ee(""), TZ_RoleName));
                niuSuperPayParams.setServerId(jsonObject.optString(IiCc.ee(""), TZ_ServerId));
                niuSuperPayParams.setServerName(jsonObject.optString(IiCc.ee(""), TZ_ServerName));
                // Level and balance fall back to the role values parsed with parseInt. Example: a
                // JSON without the level key and a stored level of "35" gives 35; a stored value
                // of "abc" is logged and gives 0.
                niuSuperPayParams.setRoleLevel(jsonObject.optInt(IiCc.ee(""), parseInt(TZ_Level, 0)));
                niuSuperPayParams.setRestCoinNum(jsonObject.optInt(IiCc.ee(""), parseInt(TZ_Balance, 0)));
                niuSuperPayParams.setCurrencyName(jsonObject.optString(IiCc.ee("")));
                niuSuperPayParams.setGoodCode(jsonObject.optString(IiCc.ee("")));
                // optInt returns 0 when the key is missing, so amount and count have no role
                // fallback.
                niuSuperPayParams.setPayAmount(jsonObject.optInt(IiCc.ee("")));
                niuSuperPayParams.setGoodCount(jsonObject.optInt(IiCc.ee("")));
                niuSuperPayParams.setPayCPOrder(jsonObject.optString(IiCc.ee("")));
                niuSuperPayParams.setOrderDesc(jsonObject.optString(IiCc.ee("")));
                niuSuperPayParams.setPayExpandData(jsonObject.optString(IiCc.ee("")));

                // The pay result comes back through the listener codes, not from this call.
                WeltatraSuper.getInstance().pay(activity, niuSuperPayParams);
            }
        } catch (Exception e) {
            e.printStackTrace();
            // Any exception here, including one thrown by the SDK pay call, is reported as a pay
            // failure.
            getPlatformCallBack().onPayFail(IiCc.ee(""));
        }
    }

    private void detailExitGame() {
        WeltatraSuper.getInstance().doExitGame(activity);
    }

    private void submitRoleData(HashMap<String, String> data, String type) {
        // 在后台线程上报角色数据，并记住最近一次的角色数据
        getHandleTZ().post(new Runnable() {
            @Override
            public void run() {
                try {
                    // roleData changes only when this task runs, so a pay started right after a
                    // role event may still read the previous map.
                    roleData = data;
                    sendLog(PlatformName + IiCc.ee("") + data.toString());
                    String TZ_RoleId = getValue(data, MsdkConstant.SUBMIT_ROLE_ID);
                    String TZ_Level = getValue(data, MsdkConstant.SUBMIT_ROLE_LEVEL);
                    String TZ_RoleName = getValue(data, MsdkConstant.SUBMIT_ROLE_NAME, IiCc.ee(""));
                    String TZ_ServerId = getValue(data, MsdkConstant.SUBMIT_SERVER_ID);
                    String TZ_ServerName = getValue(data, MsdkConstant.SUBMIT_SERVER_NAME);
                    String TZ_RoleBirthday = getValue(data, MsdkConstant.SUBMIT_TIME_CREATE);
                    String TZ_RoleUpGradeTime = getValue(data, MsdkConstant.SUBMIT_TIME_LEVELUP);
                    String TZ_RoleVip = getValue(data, MsdkConstant.SUBMIT_ROLE_VIP);
                    String TZ_Balance = getValue(data, MsdkConstant.SUBMIT_ROLE_BALANCE, IiCc.ee(""));
                    String TZ_PartyName = getValue(data, MsdkConstant.SUBMIT_ROLE_PARTYNAME, IiCc.ee(""));
                    String TZ_ExpInfo1 = getValue(data, MsdkConstant.SUBMIT_ROLE_FIGHTVALUE, IiCc.ee(""));
                    String TZ_ExpInfo2 = getValue(data, MsdkConstant.SUBMIT_EXTRA);

                    NiuSuperUpLoadData udldata = new NiuSuperUpLoadData();
                    // Numeric fields go through parseInt, so a missing or non-numeric VIP level,
                    // level, power or balance is sent as 0.
                    udldata.setVipLevel(parseInt(TZ_RoleVip, 0));                   //VIP等级
                    udldata.setRoleId(TZ_RoleId);                   //角色Id
                    udldata.setRoleName(TZ_RoleName);               //角色名称
                    udldata.setRoleLevel(parseInt(TZ_Level, 0));                        //角色等级
                    udldata.setRoleCTime(TZ_RoleBirthday);                  //角色创建时间
                    udldata.setRoleLevelMTime(TZ_RoleUpGradeTime);                   //角色等级升级时间
                    udldata.setPower(parseInt(TZ_ExpInfo1, 0));                         //战力
                    udldata.setServerID(TZ_ServerId);                              //区服ID
                    udldata.setServerName(TZ_ServerName);                           //区服名称
                    // Guild id and leader are fixed strings, and guild level is always 0. Only the
                    // guild name comes from the role map.
                    udldata.setGuildId(IiCc.ee(""));                               //公会ID
                    udldata.setGuildName(TZ_PartyName);                           //公会名称
                    udldata.setGuildLevel(0);                          //公会等级
                    udldata.setGuildLeader(IiCc.ee(""));                                  //公会会长
                    udldata.setRestCoinNum(parseInt(TZ_Balance, 0));//货币余额
                    udldata.setAttach(TZ_ExpInfo2);
                    // 按上报类型设置uploadType，其余类型不设置
                    if (type.equals(IiCc.ee(""))) {
                        udldata.setUploadType(4);
                    } else if (type.equals(IiCc.ee(""))) {
                        udldata.setUploadType(1);
                    } else if (type.equals(IiCc.ee(""))) {
                        udldata.setUploadType(5);
                    } else if (type.equals(IiCc.ee(""))) {
                        udldata.setUploadType(3);
                    }
                    // The data is submitted even when the type matched no branch above; in that
                    // case no upload type is set.
                    WeltatraSuper.getInstance().submitExtendData(activity, udldata);
                } catch (Exception e) {
                    // Errors are only printed and logged. Nothing is reported to the platform
                    // callback, so the calling hook never sees a failure.
                    e.printStackTrace();
                    sendLog(PlatformName + IiCc.ee(""));
                }
            }
        });
    }

    private void checkToken(HashMap<String, String> params) {
        // The user map is turned into JSON with mapToJson and sent to the server login request.
        // The outcome is handled in the HttpCallBack below.
        sendLog(IiCc.ee("") + params.toString());
        MReqPublic.mLogin(activity, mapToJson(params), new HttpCallBack() {
            @Override
            public void onSuccess(String data) {
                // mLoginSuccess parses the server response. Its success path sets isLogin and
                // reports through the switch-aware helper with the returned Bundle.
                mLoginSuccess(data, new MLoginCallback() {
                    @Override
                    public void onSuccess(Bundle data) {
                        isLogin = true;
                        handleLoginAndSwitchCallbackBundle(isPlatformSwitch, data);
                    }

                    @Override
                    public void onSwitch() {
                    }

                    @Override
                    public void onFail(String resultStr) {
                        // Rejection after parsing and HTTP failure both clear isLogin and report
                        // the same failure helper with the server's message.
                        isLogin = false;
                        handleLoginAndSwitchCallbackFail(isPlatformSwitch, resultStr);
                    }
                });
            }

            @Override
            public void onFail(int resultCode, String resultStr) {
                isLogin = false;
                handleLoginAndSwitchCallbackFail(isPlatformSwitch, resultStr);
            }
        }, false);
    }

    private String getValue(Map<String, String> data, String key) {
        // Uses the default from IiCc.ee for fields that have no explicit fallback.
        return getValue(data, key, IiCc.ee(""));
    }

    /**
     * Returns the stored value only when the map is non-null, the key exists and the value is
     * non-empty. A key mapped to null or an empty string gives defValue, just like a missing key.
     */
    private String getValue(Map<String, String> data, String key, String defValue) {
        if (data != null) {
            // 是否包含这个key
            if (data.containsKey(key)) {
                String value = data.get(key);
                // 判断value是否为空
                if (!TextUtils.isEmpty(value)) {
                    return value;
                }
            }
        }
        return defValue;
    }

    @Override
    public void sendLog(String str) {
        try {
            // Adds the prefix only once, so callers that already start with PlatformName are not
            // prefixed twice. A null str throws inside the try, is caught, and null is passed on.
            if (!str.startsWith(PlatformName)) {
                str = PlatformName + str;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        super.sendLog(str);
    }

    /**
     * Returns the parsed value or the given default. Example: "12" gives 12, while "12.5" or null
     * throws NumberFormatException, which is logged together with the default, and the default is
     * returned.
     */
    private int parseInt(String strValue, int defValue) {
        try {
            defValue = Integer.parseInt(strValue);
        } catch (Exception e) {
            sendLog(IiCc.ee("") + strValue + IiCc.ee("") + defValue);
            e.printStackTrace();
        }
        return defValue;
    }

}
