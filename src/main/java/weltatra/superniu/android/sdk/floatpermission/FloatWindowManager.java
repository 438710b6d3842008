/*
 * Adds one inflated view to the given context's window manager, as a non-focusable, translucent
 * application window in the top-start corner, and removes it again. The floatView field also
 * serves as the shown flag: show does nothing while it is set and hide does nothing while it is
 * null. Repeated calls in either direction therefore have no effect.
 */
package weltatra.superniu.android.sdk.floatpermission;

import android.content.Context;
import android.graphics.PixelFormat;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.WindowManager;

import weltatra.superniu.android.sdk.util.AppUtil;

/**
 * The SDK's float window over the game's activity: shown once, until hidden.
 */
public class FloatWindowManager {

    private static FloatWindowManager instance;
    /**
     * Kept from show so that hide removes the view from the same window manager it was added to.
     */
    private WindowManager windowManager;
    private View floatView;

    public static synchronized FloatWindowManager getInstance() {
        if (instance == null)
            instance = new FloatWindowManager();
        return instance;
    }

    public void show(Context context) {
        if (floatView != null)
            return;
        windowManager = (WindowManager) context.getSystemService(Context.WINDOW_SERVICE);
        floatView = LayoutInflater.from(context).inflate(AppUtil.getLayoutId("niu_super_float_window_layout"), null);
        // FLAG_NOT_FOCUSABLE lets key input go on to the game's window underneath.
        WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT,
                WindowManager.LayoutParams.TYPE_APPLICATION,
                WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE, PixelFormat.TRANSLUCENT);
        params.gravity = Gravity.TOP | Gravity.START;
        windowManager.addView(floatView, params);
    }

    public void hide() {
        if (floatView == null)
            return;
        windowManager.removeView(floatView);
        // Clearing both fields lets a later show add a fresh view, possibly for a different
        // context.
        floatView = null;
        windowManager = null;
    }
}
