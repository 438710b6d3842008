/*
 * A singleton facade for the game. Lifecycle callbacks, init, login, logout, pay, role upload and
 * exit each pass straight to the matching SdkHelper method. Only isLogined and finish do work of
 * their own: one reads SdkConfig's token and the other removes the float window. The game must
 * forward every activity lifecycle event here so that SdkHelper sees them in order.
 */
package weltatra.superniu.android.sdk.open;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.res.Configuration;

import weltatra.superniu.android.sdk.config.SdkConfig;
import weltatra.superniu.android.sdk.floatpermission.FloatWindowManager;
import weltatra.superniu.android.sdk.helper.SdkHelper;
import weltatra.superniu.android.sdk.util.StringUtil;

/**
 * The SDK's entry point for the game; each call hands on to SdkHelper.
 */
public class WeltatraSuper {

    private static WeltatraSuper instance;

    public static synchronized WeltatraSuper getInstance() {
        if (instance == null)
            instance = new WeltatraSuper();
        return instance;
    }

    public void onCreate(Activity activity) {
        SdkHelper.getInstance().onCreate(activity);
    }

    public void onStart(Activity activity) {
        SdkHelper.getInstance().onStart(activity);
    }

    public void onRestart(Activity activity) {
        SdkHelper.getInstance().onRestart(activity);
    }

    public void onResume(Activity activity) {
        SdkHelper.getInstance().onResume(activity);
    }

    public void onPause(Activity activity) {
        SdkHelper.getInstance().onPause(activity);
    }

    public void onStop(Activity activity) {
        SdkHelper.getInstance().onStop(activity);
    }

    public void onDestroy(Activity activity) {
        SdkHelper.getInstance().onDestroy(activity);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data) {
        SdkHelper.getInstance().onActivityResult(requestCode, resultCode, data);
    }

    public void onNewIntent(Intent intent) {
        SdkHelper.getInstance().onNewIntent(intent);
    }

    public void onConfigurationChanged(Configuration newConfig) {
        SdkHelper.getInstance().onConfigurationChanged(newConfig);
    }

    /**
     * Despite its name, this sets SdkHelper's debug switch rather than reading it.
     */
    public void isDebug(boolean debug) {
        SdkHelper.getInstance().setDebugEnabled(debug);
    }

    public void init(Activity activity, int appId, String appToken, int productId, NiuSuperSDKListener listener) {
        SdkHelper.getInstance().init(activity, appId, appToken, productId, listener);
        // onInitSuccess is called straight after init, on the same thread, without checking any
        // result, since init returns nothing.
        SdkHelper.getInstance().onInitSuccess();
    }

    public void login(Activity activity) {
        SdkHelper.getInstance().login(activity);
    }

    public void logout(Activity activity) {
        SdkHelper.getInstance().logout(activity);
    }

    public void pay(Activity activity, NiuSuperPayParams params) {
        // This public pay always passes false and null as SdkHelper.pay's last two arguments.
        SdkHelper.getInstance().pay(activity, params, false, null);
    }

    public void submitExtendData(Activity activity, NiuSuperUpLoadData data) {
        SdkHelper.getInstance().uploadRoleData(activity, data);
    }

    public void doExitGame(Activity activity) {
        SdkHelper.getInstance().showExitDialog(activity);
    }

    /** Whether a login token is held. */
    public boolean isLogined() {
        // StringUtil.isEmpty treats a null, empty or whitespace-only token the same way, so any of
        // them counts as signed out; after SdkConfig.clear this returns false.
        return !StringUtil.isEmpty(SdkConfig.getInstance().getLoginToken());
    }

    /** Hides the float window and finishes the activity. */
    public void finish(Context context) {
        // hide runs first and does nothing when no window is showing. A context that is not an
        // Activity only loses the float window.
        FloatWindowManager.getInstance().hide();
        if (context instanceof Activity)
            ((Activity) context).finish();
    }
}
