// Stand-in for the maker's framework (com.torvato.open.utils), which can't be had:
// the framework's log, written to Android's log.
package com.torvato.open.utils;

import android.util.Log;

public class OUtils {

    public static final String TAG = "Torvato";

    public static void log(String msg) {
        Log.i(TAG, msg);
    }
}
