/*
 * Exercises login, logout and user switch through TianzhouSdk and the login dialog. Each test
 * checks the callbacks the game hears, the sign-in state in WeltatraSuper and SdkConfig, and the
 * last event sent to EventServer. Every test builds a fresh Game and signs out afterwards through
 * Game.reset.
 */
package com.torvato.channel.tianzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

import android.os.Bundle;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowToast;

import java.util.Arrays;
import java.util.List;

import weltatra.superniu.android.sdk.config.SdkConfig;
import weltatra.superniu.android.sdk.open.WeltatraSuper;
import weltatra.superniu.android.sdk.server.EventServer;

@RunWith(RobolectricTestRunner.class)
public class LoginTest {

    @After
    public void tearDown() {
        Game.reset();
    }

    private static String lastEvent() {
        List<String> events = EventServer.events();
        // The newest event is the last element; on an empty list this throws, so call it only
        // after something has been reported.
        return events.get(events.size() - 1);
    }

    @Test
    public void loginFromScreenReachesGame() {
        Game game = new Game().init().login("alice", "secret");

        assertEquals(Arrays.asList("onInitSuccess", "onLoginSuccess"), game.heard);
        // args index 1 pairs with the second entry in heard, onLoginSuccess, whose first argument
        // is the user Bundle.
        Bundle user = (Bundle) game.args.get(1)[0];
        assertEquals("alice", user.getString("userId"));
        // The token is checked only for being non-empty, not for any particular value.
        assertFalse(user.getString("token").isEmpty());
        assertFalse(ShadowDialog.getLatestDialog().isShowing());
        assertTrue(WeltatraSuper.getInstance().isLogined());
        assertTrue(lastEvent().contains("\"event\":\"login\""));
    }

    @Test
    public void emptyPasswordSignsNobodyIn() {
        // With an empty password, the empty-password toast shows, the dialog stays open and the
        // game hears no login callback.
        Game game = new Game().init().login("alice", "");

        assertEquals("密码不能为空", ShadowToast.getTextOfLatestToast());
        assertTrue(ShadowDialog.getLatestDialog().isShowing());
        assertFalse(WeltatraSuper.getInstance().isLogined());
        assertEquals(Arrays.asList("onInitSuccess"), game.heard);
    }

    @Test
    public void logoutOnlyWhenSignedIn() {
        Game game = new Game().init();
        // Logging out with nobody signed in shows the not-signed-in toast, and the game hears
        // nothing.
        game.sdk.mUserLogout(game.activity);
        Game.idle();
        assertEquals("未登录！", ShadowToast.getTextOfLatestToast());
        assertEquals(Arrays.asList("onInitSuccess"), game.heard);

        game.login("bob", "pw");
        game.sdk.mUserLogout(game.activity);
        Game.idle();
        assertEquals(Arrays.asList("onInitSuccess", "onLoginSuccess", "onLogoutSuccess"), game.heard);
        assertTrue(lastEvent().contains("\"event\":\"logout\""));
        // The logout event still names bob, so it was sent before the session was cleared; the
        // token is null afterwards.
        assertTrue(lastEvent().contains("\"username\":\"bob\""));
        assertNull(SdkConfig.getInstance().getLoginToken());
    }

    @Test
    public void switchLogsInAsSwitchThenLogsOut() {
        Game game = new Game().init();
        // The first switch, with nobody signed in, opens the login dialog, and the sign-in made
        // there reaches the game as onUserSwitchSuccess. The second switch, now that someone is
        // signed in, logs out.
        game.sdk.mUserSwitch(game.activity);
        Game.idle();
        Game.typeLogin("carol", "pw");
        game.sdk.mUserSwitch(game.activity);
        Game.idle();

        assertEquals(Arrays.asList("onInitSuccess", "onUserSwitchSuccess", "onLogoutSuccess"), game.heard);
        // Index 1 is onUserSwitchSuccess, whose Bundle carries carol as the userId.
        assertEquals("carol", ((Bundle) game.args.get(1)[0]).getString("userId"));
    }
}
