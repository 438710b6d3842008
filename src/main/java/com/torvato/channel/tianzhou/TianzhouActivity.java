/*
 * A splash screen that, once finished, opens an activity whose class is looked up by name at run
 * time, then closes itself; its screen orientation comes from a configured value read through
 * MsdkBean.
 */
package com.torvato.channel.tianzhou;

import android.content.Intent;
import android.content.pm.ActivityInfo;

import com.torvato.open.utils.IiCc;
import com.torvato.open.utils.OUtils;
import com.torvato.sdk.framework.utils.CommonUtil;
import com.torvato.sdk.m.model.bean.MsdkBean;

import weltatra.superniu.android.sdk.open.NiuSplashActivity;

public class TianzhouActivity extends NiuSplashActivity {

    @Override
    public void onFinish() {
        OUtils.log(IiCc.ee(""));
        try {
            Class c = Class.forName(IiCc.ee(""));
            Intent intent = new Intent(this, c);
            startActivity(intent);
            // Finishing after the new activity starts keeps the splash out of the back stack.
            finish();
        } catch (ClassNotFoundException e) {
            // The splash then stays open and nothing new starts.
            e.printStackTrace();
        }

    }

    @Override
    public int setScreenOrientation() {
        OUtils.log(IiCc.ee(""));

        MsdkBean mMsdkBean = MsdkBean.inflactBean(this, CommonUtil.readPropertites(this, IiCc.ee("")));

        String screenOriString = mMsdkBean.getPropValue(IiCc.ee(""));
        OUtils.log(IiCc.ee("") + screenOriString);
        // Portrait unless the configured value asks for landscape or sensor landscape
        int screenOri = ActivityInfo.SCREEN_ORIENTATION_PORTRAIT;
        try {
            // A non-numeric or null value throws, leaving portrait; "6" gives sensor landscape,
            // while "4" falls through to portrait.
            int configuredOri = Integer.parseInt(screenOriString);
            if (ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE == configuredOri) {
                screenOri = ActivityInfo.SCREEN_ORIENTATION_LANDSCAPE;
            } else if (ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE == configuredOri) {
                screenOri = ActivityInfo.SCREEN_ORIENTATION_SENSOR_LANDSCAPE;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
        return screenOri;
    }
}
