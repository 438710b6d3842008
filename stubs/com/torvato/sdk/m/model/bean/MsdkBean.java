// Stand-in for the maker's framework (com.torvato.sdk.m), which can't be had:
// the platform config as read from the shipped .properties file.
package com.torvato.sdk.m.model.bean;

import android.content.Context;

import java.util.Properties;

public class MsdkBean {

    private final Properties properties;

    private MsdkBean(Properties properties) {
        this.properties = properties;
    }

    public static MsdkBean inflactBean(Context context, Properties properties) {
        return new MsdkBean(properties);
    }

    /** The configured value, or null when the key is not configured. */
    public String getPropValue(String key) {
        return properties.getProperty(key);
    }
}
