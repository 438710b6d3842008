/*
 * On creation, runs the parent's setup first, then initializes TorvatoApplication with this
 * application.
 */
package com.torvato.channel.tianzhou;

import com.torvato.sdk.TorvatoApplication;

import weltatra.superniu.android.sdk.application.NiuSuperApplication;

public class TianzhouApplication extends NiuSuperApplication {

    @Override
    public void onCreate() {
        super.onCreate();
        TorvatoApplication.initApplication(this);
    }

}
