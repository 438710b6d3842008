/*
 * Drives the channel SDK's pay hook the way a game would, and checks which answer the game's
 * callback hears. payAndTap sends an order for 6, waits for the voucher screen that the hook
 * starts, builds that screen from the captured intent and taps its pay button. BillingServer's
 * static paid flag then decides between onPayFail and onPaySuccess. Channel data that is not JSON
 * is refused before any screen opens. tearDown puts the shared static state back, so one test's
 * setting cannot reach the next.
 */
package com.torvato.channel.tianzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.Intent;

import com.torvato.sdk.m.model.constant.MsdkConstant;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.HashMap;

import weltatra.superniu.android.sdk.activity.NiuSuperVoucherActivity;
import weltatra.superniu.android.sdk.server.BillingServer;
import weltatra.superniu.android.sdk.util.AppUtil;

@RunWith(RobolectricTestRunner.class)
public class PayTest {

    @After
    public void tearDown() {
        // The paid flag is static and lives for the whole JVM, so without this reset the paid test
        // would turn every later order into a success.
        BillingServer.setPaid(false);
        Game.reset();
    }

    /** The game pays an order; the test taps pay on the voucher screen that opens. */
    private static Activity payAndTap(Game game, String channelData) {
        HashMap<String, String> order = new HashMap<>();
        order.put(MsdkConstant.PAY_MONEY, "6");
        order.put(MsdkConstant.PAY_ORDER_CCH_DATA, channelData);
        game.sdk.mUserPay(game.activity, order);
        Game.idle();
        // Robolectric hands back and removes the oldest started intent, or null when nothing was
        // started, in which case getComponent below fails.
        Intent started = shadowOf(game.activity).getNextStartedActivity();
        assertEquals(NiuSuperVoucherActivity.class.getName(), started.getComponent().getClassName());
        // setup() takes the screen through create, start and resume, so its views exist before the
        // pay button is looked up.
        Activity voucher = Robolectric.buildActivity(NiuSuperVoucherActivity.class, started).setup().get();
        voucher.findViewById(AppUtil.getId("niusuper_payment_pay_btn")).performClick();
        Game.idle();
        return voucher;
    }

    @Test
    public void unpaidOrderReachesPayFail() {
        Game game = new Game().init();
        Activity voucher = payAndTap(game, "{}");

        // Comparing the whole list proves the order gives exactly one pay answer after init, with
        // no second success or fail.
        assertEquals(Arrays.asList("onInitSuccess", "onPayFail"), game.heard);
        assertEquals("支付失败", ShadowToast.getTextOfLatestToast());
        assertTrue(voucher.isFinishing());
    }

    @Test
    public void paidOrderReachesPaySuccess() {
        BillingServer.setPaid(true);
        Game game = new Game().init();
        payAndTap(game, "{}");

        assertEquals(Arrays.asList("onInitSuccess", "onPaySuccess"), game.heard);
    }

    @Test
    public void channelDataThatIsNotJsonFailsAtOnce() {
        Game game = new Game().init();
        HashMap<String, String> order = new HashMap<>();
        order.put(MsdkConstant.PAY_ORDER_CCH_DATA, "not json");
        game.sdk.mUserPay(game.activity, order);

        // This is checked before idling, so the failure comes back within the mUserPay call and
        // not from posted work.
        assertEquals(Arrays.asList("onInitSuccess", "onPayFail"), game.heard);
        Game.idle();
        // Even after queued work runs, no voucher screen was started.
        assertNull(shadowOf(game.activity).getNextStartedActivity());
    }
}
