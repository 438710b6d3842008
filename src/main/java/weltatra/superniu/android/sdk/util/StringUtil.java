/*
 * Two string checks: null or blank, and the literal text null in any letter case.
 */
package weltatra.superniu.android.sdk.util;

public class StringUtil {

    public static boolean isEmpty(String s) {
        // Whitespace-only strings count as empty; trim strips every character up to U+0020 from
        // both ends.
        return s == null || s.trim().length() == 0;
    }

    /** True for the text "null", as a missing value often arrives from a server. */
    public static boolean isNullString(String s) {
        return "null".equalsIgnoreCase(s);
    }
}
