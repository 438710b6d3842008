/*
 * Singleton facade that the host game drives: the lifecycle hooks mostly just log, while init,
 * login, pay, role upload and logout write session state into SdkConfig and report events. Results
 * go back to the game through callbackResult, which puts a message string in a Bundle under
 * "supersdkmsg" and passes it with a numeric code to the static gameListener. The calls must come
 * in order: init, then onInitSuccess (which sets initialized), then login. onLoginResult stores
 * the session and shows the float window, and onResume and onRestart show it again only while a
 * login token is stored.
 */
package weltatra.superniu.android.sdk.helper;

import android.app.AlertDialog;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.res.Configuration;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.widget.Toast;

import weltatra.superniu.android.sdk.activity.NiuSuperVoucherActivity;
import weltatra.superniu.android.sdk.config.SdkConfig;
import weltatra.superniu.android.sdk.report.EventReporter;
import weltatra.superniu.android.sdk.util.AppUtil;
import weltatra.superniu.android.sdk.util.LogUtil;
import weltatra.superniu.android.sdk.util.StringUtil;
import weltatra.superniu.android.sdk.core.LoginManager;
import weltatra.superniu.android.sdk.floatpermission.FloatWindowManager;
import weltatra.superniu.android.sdk.open.NiuSuperPayParams;
import weltatra.superniu.android.sdk.open.NiuSuperSDKAuthListener;
import weltatra.superniu.android.sdk.open.NiuSuperSDKListener;
import weltatra.superniu.android.sdk.open.NiuSuperUpLoadData;
import weltatra.superniu.android.sdk.open.WeltatraSuper;

public class SdkHelper
{

    /**
     * Created on the first getInstance call. gameListener and gameId are static, so they hold one
     * value for the whole process.
     */
    private static SdkHelper instance;
    public static NiuSuperSDKListener gameListener;
    private static int gameId;
    /**
     * Set only by notifyInitSuccess. While it is false, login shows a toast instead of the login
     * UI.
     */
    private boolean initialized = false;
    /**
     * Set by reportInit together with context. Until then, reportEvent only logs.
     */
    private boolean customEventReady = false;
    private Context context;

    public static SdkHelper getInstance()
    {
        if (instance == null)
            instance = new SdkHelper();
        return instance;
    }

    public void onCreate(Context context)
    {
        LogUtil.info("NiuSuperSDKHelper", "onCreate");
    }

    public void onConfigurationChanged(Configuration newConfig)
    {
        LogUtil.info("NiuSuperSDKHelper", "onConfigurationChanged");
    }

    public void onStop(Context context)
    {
        LogUtil.info("NiuSuperSDKHelper", "onStop");
        // The float window is hidden whenever the activity stops. onResume or onRestart bring it
        // back if a login token is stored.
        FloatWindowManager.getInstance().hide();
    }

    public void onDestroy(Context context)
    {
        LogUtil.info("NiuSuperSDKHelper", "onDestroy");
    }

    public void onResume(Context context)
    {
        LogUtil.info("NiuSuperSDKHelper", "onResume");
        if (isFloatWindowEnabled())
            showFloatWindow(context);
    }


    public void onPause(Context context)
    {
        LogUtil.info("NiuSuperSDKHelper", "onPause");
    }

    public void onStart(Context context)
    {
        LogUtil.info("NiuSuperSDKHelper", "onStart");
    }

    public void onRestart(Context context)
    {
        LogUtil.info("NiuSuperSDKHelper", "onRestart");
        if (isFloatWindowEnabled())
            showFloatWindow(context);
    }

    public void onActivityResult(int requestCode, int resultCode, Intent data)
    {
        LogUtil.info("NiuSuperSDKHelper", "onActivityResult");
    }

    public void onNewIntent(Intent intent)
    {
        LogUtil.info("NiuSuperSDKHelper", "onNewIntent");
    }

    public void onBackPressed(Context context)
    {
        LogUtil.info("NiuSuperSDKHelper", "onBackPressed");
        // A back press always asks for confirmation here, and choosing exit ends the process.
        showExitDialog(context);
    }

    /**
     * This does not mark the SDK initialized: the caller must follow with onInitSuccess before
     * login works. The channel is fixed to "nnsuper" whatever arguments are passed.
     */
    public void init(Context context, int debugInfo, String AppName, int game_id, NiuSuperSDKListener niuSuperSDKListener)
    {
        AppUtil.init(context);
        // Overwrites any listener set earlier through setListener, since both write the same
        // static field.
        gameListener = niuSuperSDKListener;
        gameId = game_id;
        SdkConfig.getInstance().setDebugInfo(debugInfo);
        SdkConfig.getInstance().setAppName(AppName);
        SdkConfig.getInstance().setChannel("nnsuper");
        SdkConfig.getInstance().setEnabled(true);
        EventReporter.init(context);
    }


    public void onInitSuccess()
    {
        notifyInitSuccess();
        LogUtil.info("SDK初始化", "initSuccess-初始化成功");
    }

    public void setListener(NiuSuperSDKListener listener)
    {
        gameListener = listener;
    }

    public void setAuthListener(NiuSuperSDKAuthListener customerAuthListener)
    {
    }

    public void login(Context context)
    {
        if (this.initialized)
        {
            // The float window stays hidden while the login UI is up, and onLoginResult shows it
            // again.
            LoginManager.getInstance().showLogin(context);
            FloatWindowManager.getInstance().hide();
        } else
        {
            Toast.makeText(context, "请先调用init初始化方法,在初始化成功之后调用登录", Toast.LENGTH_SHORT).show();
        }
    }


    /**
     * Called once login completes. It stores the credentials in SdkConfig, tells the game through
     * notifyLoginSuccess, then shows the float window with the context from AppUtil rather than an
     * activity context.
     */
    public void onLoginResult(String username, String logintoken, String nickname, boolean isURS, int loginOfType)
    {
        SdkConfig.getInstance().setUsername(username);
        SdkConfig.getInstance().setLoginToken(logintoken);
        SdkConfig.getInstance().setNickname(nickname);
        SdkConfig.getInstance().setUrs(isURS);
        SdkConfig.getInstance().setLoginType(loginOfType);
        notifyLoginSuccess();
        showFloatWindow(AppUtil.getContext());
    }

    /**
     * Posting to the main looper means the voucher activity starts on the UI thread even when pay
     * is called from a worker thread.
     */
    public void pay(final Context context, final NiuSuperPayParams info, boolean requestVAT, String suggestPayChannelCode)
    {
        new Handler(Looper.getMainLooper()).post(new Runnable()
        {
            public void run()
            {
                runPay(context, info);
            }
        });
    }

    private void runPay(Context ctx, NiuSuperPayParams info)
    {
        launchVoucherActivity(ctx, info);
    }

    public void uploadRoleData(Context context, NiuSuperUpLoadData roleData)
    {
        SdkConfig.getInstance().setRoleId(roleData.getRoleId());
        SdkConfig.getInstance().setRoleName(roleData.getRoleName());
        // Concatenation turns the numeric level into a string, so level 12 becomes "12".
        SdkConfig.getInstance().setRoleLevel("" + roleData.getRoleLevel());
        SdkConfig.getInstance().setServerId(roleData.getServerID());
        SdkConfig.getInstance().setServerName(roleData.getServerName());
        EventReporter.reportRoleInfo();
    }

    public void logout(Context context)
    {
        // Login state comes from WeltatraSuper, not from the token in SdkConfig. When the user is
        // not logged in, only a toast appears and no callback fires.
        if (WeltatraSuper.getInstance().isLogined())
            handleLogout();
        else
            AppUtil.showToast("未登录！");
    }

    public void setDebugEnabled(Boolean debug)
    {
        SdkConfig.getInstance().setDebugMode(debug);
        SdkConfig.getInstance().setLogEnabled(debug);
    }

    public void showFloatWindow(final Context context)
    {
        FloatWindowManager.getInstance().show(context);
    }

    public void showFreeLoginMall(final Context context)
    {
        AppUtil.showToast("中传免登录商城");
    }

    public boolean isFloatWindowEnabled()
    {
        // True only when the stored token passes both StringUtil checks, meaning a session stored
        // by onLoginResult is present.
        return !StringUtil.isEmpty(SdkConfig.getInstance().getLoginToken())
                && !StringUtil.isNullString(SdkConfig.getInstance().getLoginToken());
    }

    public boolean isSupportExit(Context context)
    {
        return false;
    }


    public int getGameId()
    {
        return gameId;
    }


    public void notifyGoBackGame()
    {
        String msg = AppUtil.getString(AppUtil.getStringId("niu_super_toast_gobackgame"));
        callbackResult(66173012, msg);
    }



    public void notifyInitSuccess()
    {
        // The flag is set before the callback, so a listener that calls login from inside
        // finishProcess already sees the SDK as initialized.
        initialized = true;
        String msg = AppUtil.getString(AppUtil.getStringId("niu_super_toast_init_success"));
        callbackResult(66173005, msg);
    }

    public void notifyLoginSuccess()
    {
        String msg = AppUtil.getString(AppUtil.getStringId("niu_super_toast_login_sucess"));
        callbackResult(66173000, msg);
        EventReporter.reportLogin();
    }

    /**
     * logout reaches this only when WeltatraSuper reports a login. The method is public, so direct
     * callers skip that check.
     */
    public void handleLogout()
    {
        EventReporter.reportLogout();
        SdkConfig.clear();
        FloatWindowManager.getInstance().hide();
        String message = AppUtil.getString(AppUtil.getStringId("niu_super_toast_logout_success"));
        callbackResult(66173001, message);
    }

    public void notifyInfo(String msg)
    {
        callbackResult(66173003, msg);
    }

    public void notifyMessage(String msg)
    {
        callbackResult(66173013, msg);
    }

    public void onUserCenter(Context ctx)
    {
    }

    /**
     * The positive button finishes through WeltatraSuper and then calls System.exit(0), which ends
     * the whole process. The negative button has no listener, so it only dismisses the dialog.
     */
    public void showExitDialog(final Context ctx)
    {
        AlertDialog.Builder builder = new AlertDialog.Builder(ctx);
        builder.setTitle("母包退出游戏提示");
        builder.setMessage("您确定要退出游戏吗？");
        builder.setPositiveButton("退出", new DialogInterface.OnClickListener()
        {
            public void onClick(DialogInterface dialog, int id)
            {
                WeltatraSuper.getInstance().finish(ctx);
                System.exit(0);
            }
        });
        builder.setNegativeButton("继续玩", null);
        builder.show();
    }

    private void launchVoucherActivity(Context ctx, NiuSuperPayParams info)
    {
        Intent intent = new Intent(ctx, NiuSuperVoucherActivity.class);
        Bundle bundle = new Bundle();
        // The order params travel as a Serializable extra under "VOUCHER_ORDER_DATA", and the
        // receiving activity needs that same key to read them.
        bundle.putSerializable("VOUCHER_ORDER_DATA", info);
        intent.putExtras(bundle);
        ctx.startActivity(intent);
    }

    private void callbackResult(int flag, String msg)
    {
        Bundle bundle = new Bundle();
        bundle.putString("supersdkmsg", msg);
        // This dereferences the static gameListener, so init or setListener must run before any
        // notify method or onLoginResult.
        gameListener.finishProcess(flag, bundle);
    }


    /**
     * 初始化上传自定义事件
     */
    public void reportInit(Context ctx, int eventId, String clientToken)
    {
        // Stores the context that later reportEvent toasts use.
        this.context = ctx;
        customEventReady = true;
        Toast.makeText(context, "上传自定义事件初始化成功", Toast.LENGTH_SHORT).show();
    }

    /**
     * 代码中触发事件
     */
    public void reportEvent(int eventId)
    {
        // Before reportInit has run, the event is only logged, not shown.
        if (customEventReady)
            Toast.makeText(context, "上传行为:" + eventId, Toast.LENGTH_SHORT).show();
        else
            LogUtil.info("NiuSuper", "上传自定义事件,请先调用reportInit方法进行初始化");
    }

    public void share(Context ctx)
    {
        AppUtil.showToast("分享");

    }

}
