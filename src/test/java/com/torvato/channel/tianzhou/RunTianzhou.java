/*
 * Runs the whole plug-in once under Robolectric as a console walkthrough rather than a checked
 * test. It starts TianzhouActivity, then calls the SDK's hooks in a game's order: init, login
 * through the login dialog, role entry, payment through the voucher screen, logout and exit. It
 * prints what each step shows, and nothing is asserted; PrintingCallBack echoes every answer the
 * game would hear. The account and password come from the account and password system properties,
 * which default to player1 and an empty password.
 */
package com.torvato.channel.tianzhou;

import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.os.Looper;
import android.widget.EditText;
import android.widget.TextView;

import com.torvato.sdk.m.interfaces.MPlatformCallBack;
import com.torvato.sdk.m.model.constant.MsdkConstant;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import java.util.HashMap;
import java.util.concurrent.TimeUnit;

import weltatra.superniu.android.sdk.activity.NiuSuperVoucherActivity;
import weltatra.superniu.android.sdk.server.EventServer;
import weltatra.superniu.android.sdk.util.AppUtil;

/**
 * Starts the program under Robolectric and plays the game's part:
 * mvn -q test -Dtest=RunTianzhou -Daccount=NAME -Dpassword=SECRET
 */
@RunWith(RobolectricTestRunner.class)
public class RunTianzhou {

    @Test
    public void run() {
        // Shows which Application class Robolectric built for this run.
        System.out.println("app: " + org.robolectric.RuntimeEnvironment.getApplication().getClass().getName());
        Activity game = Robolectric.buildActivity(TianzhouActivity.class).setup().get();
        System.out.println("splash: requested orientation " + game.getRequestedOrientation());
        // Advances the main looper's clock by three seconds and runs every task due by then, so
        // work the activity posted with a delay of up to three seconds has run.
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);

        TianzhouSdk sdk = new TianzhouSdk();
        // The callback is set before mInit so the init answer is printed too.
        sdk.setPlatformCallBack(new PrintingCallBack());
        sdk.mInit(game);
        idle();

        sdk.mUserLogin(game);
        idle();
        // mUserLogin shows the login dialog, and after idling it is the latest one; its fields and
        // button are found on it by resource name.
        android.app.Dialog login = ShadowDialog.getLatestDialog();
        ((EditText) login.findViewById(AppUtil.getId("niusuper_act_login_account_edt"))).setText(System.getProperty("account", "player1"));
        ((EditText) login.findViewById(AppUtil.getId("niusuper_act_login_password_edt"))).setText(System.getProperty("password", ""));
        login.findViewById(AppUtil.getId("niusuper_act_login_btn")).performClick();
        idle();
        // A dialog still showing after the tap means login did not go through, and the latest
        // toast is printed with it.
        if (login.isShowing())
            System.out.println("login screen still open: " + ShadowToast.getTextOfLatestToast());

        HashMap<String, String> role = new HashMap<>();
        role.put(MsdkConstant.SUBMIT_ROLE_ID, "r-1001");
        role.put(MsdkConstant.SUBMIT_ROLE_NAME, "Hero");
        role.put(MsdkConstant.SUBMIT_ROLE_LEVEL, "12");
        role.put(MsdkConstant.SUBMIT_SERVER_ID, "s1");
        role.put(MsdkConstant.SUBMIT_SERVER_NAME, "Server One");
        // The role report is not finished when the hook returns, so idling the looper is not
        // enough. The loop spins for up to 5000 ms until the event count passes the count taken
        // here, and on timeout it prints whatever arrived.
        int before = EventServer.events().size();
        sdk.mRoleEnterGame(role);
        long end = System.currentTimeMillis() + 5000;
        while (EventServer.events().size() == before && System.currentTimeMillis() < end) {
            Thread.yield();
        }
        System.out.println("event server: " + EventServer.events());

        HashMap<String, String> order = new HashMap<>();
        order.put(MsdkConstant.PAY_MONEY, "6");
        order.put(MsdkConstant.PAY_ORDER_NAME, "60 gems");
        // An empty JSON object; channel data that is not JSON would make the order fail at once.
        order.put(MsdkConstant.PAY_ORDER_CCH_DATA, "{}");
        sdk.mUserPay(game, order);
        idle();
        // The pay hook starts the voucher screen through an intent that Robolectric records
        // instead of launching, so the screen is built here from that intent.
        Intent voucher = shadowOf(game).getNextStartedActivity();
        Activity pay = Robolectric.buildActivity(NiuSuperVoucherActivity.class, voucher).setup().get();
        System.out.println("voucher screen: " + ((TextView) pay.findViewById(AppUtil.getId("niusuper_payment_order_txv"))).getText());
        pay.findViewById(AppUtil.getId("niusuper_payment_pay_btn")).performClick();
        idle();
        // BillingServer answers unpaid unless setPaid(true) was called, so this run shows the
        // failure path.
        System.out.println("toast: " + ShadowToast.getTextOfLatestToast());

        sdk.mUserLogout(game);
        idle();
        sdk.mExitGame(game);
        idle();
        System.out.println("exit dialog showing: " + ShadowDialog.getLatestDialog().isShowing());
    }

    private static void idle() {
        // Runs every task queued on the main looper that is due now, without moving the clock.
        shadowOf(Looper.getMainLooper()).idle();
    }

    /**
     * Prints each callback with its data, so the console shows the order in which the game hears
     * answers.
     */
    private static class PrintingCallBack implements MPlatformCallBack {
        public void onInitSuccess() { System.out.println("game hears: onInitSuccess"); }
        public void onInitFail(String msg) { System.out.println("game hears: onInitFail " + msg); }
        public void onLoginSuccess(Bundle data) { System.out.println("game hears: onLoginSuccess " + data); }
        public void onLoginFail(String msg) { System.out.println("game hears: onLoginFail " + msg); }
        public void onUserSwitchSuccess(Bundle data) { System.out.println("game hears: onUserSwitchSuccess " + data); }
        public void onUserSwitchFail(String msg) { System.out.println("game hears: onUserSwitchFail " + msg); }
        public void onLogoutSuccess() { System.out.println("game hears: onLogoutSuccess"); }
        public void onPaySuccess(Bundle data) { System.out.println("game hears: onPaySuccess " + data); }
        public void onPayFail(String msg) { System.out.println("game hears: onPayFail " + msg); }
        public void onExitGameSuccess() { System.out.println("game hears: onExitGameSuccess"); }
        public void onExitGameFail() { System.out.println("game hears: onExitGameFail"); }
    }
}
