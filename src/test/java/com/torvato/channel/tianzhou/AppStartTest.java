/*
 * Starts the app under Robolectric and checks the launch path. It verifies the Application class,
 * a config value and the splash orientation, and that the single log line from onFinish appears
 * only after the splash delay.
 */
package com.torvato.channel.tianzhou;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.app.Activity;
import android.content.pm.ActivityInfo;

import com.torvato.open.utils.OUtils;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLog;
import org.robolectric.shadows.ShadowLooper;

import java.util.concurrent.TimeUnit;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startReadsConfigAndFinishesSplashAfterDelay() {
        // Robolectric builds the application the manifest declares, so this checks that the
        // manifest names TianzhouApplication.
        assertEquals(TianzhouApplication.class, RuntimeEnvironment.getApplication().getClass());
        // The shipped config holds its value under the hidden key "".
        assertEquals("10086", new TianzhouSdk().getPlatformConfig().getPropValue(""));

        Activity splash = Robolectric.buildActivity(TianzhouActivity.class).setup().get();
        assertEquals(ActivityInfo.SCREEN_ORIENTATION_PORTRAIT, splash.getRequestedOrientation());

        // The number of logs under OUtils.TAG before the delay; later counts are compared with it,
        // so earlier logs do not matter.
        int logs = ShadowLog.getLogsForTag(OUtils.TAG).size();
        // After one second, short of the delay, nothing new has been logged. The next second
        // reaches the delay and exactly one line is added.
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals(logs, ShadowLog.getLogsForTag(OUtils.TAG).size());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("onFinish logs once", logs + 1, ShadowLog.getLogsForTag(OUtils.TAG).size());
        assertFalse(splash.isFinishing());
    }
}
