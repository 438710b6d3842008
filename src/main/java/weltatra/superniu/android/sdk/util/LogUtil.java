/*
 * Writes to Android's info log only when SdkConfig's log switch is on. The switch is read on every
 * call, so it can change at run time.
 */
package weltatra.superniu.android.sdk.util;

import android.util.Log;

import weltatra.superniu.android.sdk.config.SdkConfig;

/**
 * The SDK's log: quiet unless SdkConfig enables it.
 */
public class LogUtil {

    public static void info(String tag, String msg) {
        if (SdkConfig.getInstance().isLogEnabled())
            Log.i(tag, msg);
    }
}
