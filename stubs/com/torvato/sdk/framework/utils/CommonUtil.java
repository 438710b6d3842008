// Stand-in for the maker's framework (com.torvato.sdk.framework), which can't be had.
package com.torvato.sdk.framework.utils;

import android.content.Context;

import java.io.IOException;
import java.io.InputStream;
import java.util.Properties;

public class CommonUtil {

    /** Loads a .properties file from the app's assets; a missing file gives empty properties. */
    public static Properties readPropertites(Context context, String assetName) {
        Properties properties = new Properties();
        try (InputStream in = context.getAssets().open(assetName)) {
            properties.load(in);
        } catch (IOException e) {
            com.torvato.open.utils.OUtils.log("no platform config " + assetName + ": " + e);
        }
        return properties;
    }
}
