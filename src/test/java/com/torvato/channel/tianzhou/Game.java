/*
 * Stands in for the game in tests. It launches the activity, builds the plug-in and records every
 * platform callback through a dynamic proxy. The helpers drive init and the login dialog and flush
 * the main looper after each step, so posted work has run before the next check. reset clears the
 * shared singletons so that each test starts signed out.
 */
package com.torvato.channel.tianzhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.os.Looper;
import android.widget.EditText;

import com.torvato.sdk.m.interfaces.MPlatformCallBack;

import java.lang.reflect.InvocationHandler;
import java.lang.reflect.Method;
import java.lang.reflect.Proxy;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.Callable;

import org.robolectric.Robolectric;
import org.robolectric.shadows.ShadowDialog;

import weltatra.superniu.android.sdk.config.SdkConfig;
import weltatra.superniu.android.sdk.floatpermission.FloatWindowManager;
import weltatra.superniu.android.sdk.util.AppUtil;

/** The game's side in tests: the launched activity, the plug-in, and what the game heard. */
class Game {

    /**
     * Created together with the Game, so each test gets its own activity that has already gone
     * through setup.
     */
    final Activity activity = Robolectric.buildActivity(TianzhouActivity.class).setup().get();
    final TianzhouSdk sdk = new TianzhouSdk();
    /** Each callback the game heard, as "name" or "name:first argument". */
    final List<String> heard = new ArrayList<>();
    /**
     * Argument arrays in the same order as heard, so args.get(i) belongs to heard.get(i). A
     * callback with no arguments stores null, because the proxy receives null in that case.
     */
    final List<Object[]> args = new ArrayList<>();

    Game() {
        sdk.setPlatformCallBack((MPlatformCallBack) Proxy.newProxyInstance(getClass().getClassLoader(),
                new Class<?>[]{MPlatformCallBack.class}, new InvocationHandler() {
                    @Override
                    public Object invoke(Object proxy, Method method, Object[] a) {
                        heard.add(method.getName());
                        args.add(a);
                        // Returning null fits only void callbacks; for a primitive return type the
                        // proxy would throw while unboxing.
                        return null;
                    }
                }));
    }

    Game init() {
        sdk.mInit(activity);
        idle();
        return this;
    }

    /** Types into the open login screen and taps login. */
    static void typeLogin(String account, String password) {
        // Takes the most recent dialog, so the login screen must be the last dialog opened.
        Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(AppUtil.getId("niusuper_act_login_account_edt"))).setText(account);
        ((EditText) login.findViewById(AppUtil.getId("niusuper_act_login_password_edt"))).setText(password);
        login.findViewById(AppUtil.getId("niusuper_act_login_btn")).performClick();
        idle();
    }

    Game login(String account, String password) {
        sdk.mUserLogin(activity);
        idle();
        typeLogin(account, password);
        return this;
    }

    static void idle() {
        shadowOf(Looper.getMainLooper()).idle();
    }

    /** Waits for work on the plug-in's background thread. */
    static void await(Callable<Boolean> done) throws Exception {
        // Polls every 10 ms for up to five seconds, then fails the test with an AssertionError.
        long end = System.currentTimeMillis() + 5000;
        while (!done.call()) {
            if (System.currentTimeMillis() > end)
                throw new AssertionError("timed out");
            Thread.sleep(10);
        }
    }

    /** Signs out for the next test: the SDK's singletons outlive a test. */
    static void reset() {
        FloatWindowManager.getInstance().hide();
        // Hides the float window, then clears the session; SdkConfig.clear leaves settings such as
        // the channel in place for the next test.
        SdkConfig.clear();
    }
}
