/*
 * Checks that init leads to exactly one onInitSuccess callback and sets the game id. It also
 * checks that a login requested before init is held back and shown only once init has run and the
 * main looper has advanced a further second.
 */
package com.torvato.channel.tianzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import java.util.Collections;
import java.util.concurrent.TimeUnit;

import weltatra.superniu.android.sdk.helper.SdkHelper;

@RunWith(RobolectricTestRunner.class)
public class InitTest {

    @After
    public void tearDown() {
        Game.reset();
    }

    @Test
    public void initReachesGame() {
        Game game = new Game().init();
        assertEquals(Collections.singletonList("onInitSuccess"), game.heard);
        assertEquals(10086, SdkHelper.getInstance().getGameId());
    }

    @Test
    public void loginBeforeInitWaitsForIt() {
        Game game = new Game();
        game.sdk.mUserLogin(game.activity);
        Game.idle();
        // Before init, no login dialog appears, even after idling.
        assertNull(ShadowDialog.getLatestDialog());

        game.init();
        // There is still no dialog straight after init. The held login is posted with a delay, so
        // it shows only after the looper advances a second.
        assertNull(ShadowDialog.getLatestDialog());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
    }
}
