/*
 * Keeps one static Context, set by init, and resolves the SDK's layouts, ids and strings by name
 * against that context's package instead of through R constants. Every method uses the context, so
 * init must run before any of them. getIdentifier returns 0 for a name it cannot find.
 */
package weltatra.superniu.android.sdk.util;

import android.content.Context;
import android.widget.Toast;

/**
 * Holds the game's context, shows texts and finds the SDK's resources by name.
 */
public class AppUtil {

    private static Context context;

    public static void init(Context context1) {
        context = context1;
    }

    public static Context getContext() {
        return context;
    }

    public static void showToast(CharSequence text) {
        Toast.makeText(context, text, Toast.LENGTH_SHORT).show();
    }

    public static String getString(int id) {
        return context.getString(id);
    }

    public static int getStringId(String name) {
        return getIdentifier(name, "string");
    }

    public static int getLayoutId(String name) {
        return getIdentifier(name, "layout");
    }

    public static int getId(String name) {
        return getIdentifier(name, "id");
    }

    private static int getIdentifier(String name, String type) {
        return context.getResources().getIdentifier(name, type, context.getPackageName());
    }
}
