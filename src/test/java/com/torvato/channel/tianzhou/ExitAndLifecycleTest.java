/*
 * Drives TianzhouSdk against a real activity. The first test checks that the exit dialog's
 * negative button only closes the dialog. The second checks that the float window appears on
 * resume only while someone is signed in, goes away on stop, and is not doubled on return.
 * Game.reset signs out after each test because the SDK's singletons keep their state across tests.
 */
package com.torvato.channel.tianzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.app.AlertDialog;
import android.content.DialogInterface;
import android.view.View;
import android.widget.ImageView;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowWindowManagerImpl;

@RunWith(RobolectricTestRunner.class)
public class ExitAndLifecycleTest {

    @After
    public void tearDown() {
        Game.reset();
    }

    @Test
    public void continueClosesExitDialog() {
        Game game = new Game().init();
        game.sdk.mExitGame(game.activity);
        Game.idle();
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        assertTrue(dialog.isShowing());
        assertEquals("母包退出游戏提示", Shadow.<ShadowAlertDialog>extract(dialog).getTitle().toString());

        // The negative button means keep playing: the dialog closes and the activity is not
        // finishing.
        dialog.getButton(DialogInterface.BUTTON_NEGATIVE).performClick();
        Game.idle();
        assertFalse(dialog.isShowing());
        assertFalse(game.activity.isFinishing());
    }

    /** The float windows over the game's activity. */
    private static int floatWindows(Game game) {
        // Idles first so that posted window changes have landed before the views are counted.
        Game.idle();
        int count = 0;
        for (View view : Shadow.<ShadowWindowManagerImpl>extract(game.activity.getWindowManager()).getViews()) {
            // Only ImageViews are counted, so other views on the activity's window manager do not
            // change the result.
            if (view instanceof ImageView)
                count++;
        }
        return count;
    }

    @Test
    public void floatWindowFollowsLifecycleWhileSignedIn() {
        Game game = new Game().init();
        game.sdk.mOnResume();
        assertEquals("nobody signed in", 0, floatWindows(game));

        game.login("dave", "pw");
        assertEquals(1, floatWindows(game));
        game.sdk.mOnStop();
        assertEquals(0, floatWindows(game));
        // After restart and resume the count is back to one, not two.
        game.sdk.mOnRestart();
        game.sdk.mOnResume();
        assertEquals("shown once", 1, floatWindows(game));
    }
}
