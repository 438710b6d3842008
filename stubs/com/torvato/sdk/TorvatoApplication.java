// Stand-in for the maker's framework (com.torvato.sdk), which can't be had: reads the
// platform config that ships in assets when the app starts and keeps it for PlatformCore.
package com.torvato.sdk;

import android.app.Application;

import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.model.bean.MsdkBean;

public class TorvatoApplication {

    public static final String PLATFORM_CONFIG_FILE = "platform_config.properties";

    private static MsdkBean platformConfig;

    public static void initApplication(Application application) {
        platformConfig = MsdkBean.inflactBean(application,
                CommonUtil.readPropertites(application, PLATFORM_CONFIG_FILE));
    }

    public static MsdkBean getPlatformConfig() {
        return platformConfig;
    }
}
