/*
 * Sets the orientation the subclass asks for, fills the screen with a single-colour view, and
 * posts onFinish to the main looper two seconds later. The activity never finishes itself; what
 * happens after the delay is up to onFinish.
 */
package weltatra.superniu.android.sdk.open;

import android.app.Activity;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.view.View;

/**
 * The launcher's splash: a plain screen in the orientation that the subclass asks for, then
 * onFinish after a short delay.
 */
public abstract class NiuSplashActivity extends Activity {

    /**
     * In milliseconds. AppStartTest idles one second twice to check that onFinish runs only once
     * the full delay has passed.
     */
    public static final long SPLASH_DELAY_MS = 2000;

    public abstract void onFinish();

    public abstract int setScreenOrientation();

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setRequestedOrientation(setScreenOrientation());
        View splash = new View(this);
        splash.setBackgroundColor(Color.rgb(0x1E, 0x88, 0xE5));
        setContentView(splash);
        new Handler(Looper.getMainLooper()).postDelayed(new Runnable() {
            @Override
            public void run() {
                onFinish();
            }
        }, SPLASH_DELAY_MS);
    }
}
