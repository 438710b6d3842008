/*
 * Renders a throwable and its whole cause chain as one string, innermost cause first, with each
 * enclosing throwable after it prefixed " Wrapped by: ". At each level, frames it shares at the
 * bottom with the next outer throwable are dropped. Each frame therefore appears under the deepest
 * throwable that has it.
 */
package weltatra.superniu.android.sdk.stacktrace;

import java.io.PrintWriter;
import java.io.StringWriter;
import java.util.ArrayList;
import java.util.List;
import java.util.StringTokenizer;

public class ThrowableFormatter {
    private static final String lineSeparator = System.getProperty("line.separator");


    public static String getFullStackTrace(Throwable throwable) {
        List<Throwable> ts = new ArrayList<>();
        Throwable t = throwable;
        // The contains check stops cycles in the cause chain, so a cause pointing back to an
        // earlier throwable ends the walk. A non-null throwable is expected, since otherwise the
        // list is empty and index is -1.
        while (t != null && !ts.contains(t)) {
            ts.add(t);
            t = t.getCause();
        }

        int index = ts.size() - 1;
        List<String> outputTrace = new ArrayList<>();

        List<String> trace = getStackFrames(ts.get(index));
        // Walks from the root cause outward. For the chain [outer, inner], i=1 prints inner
        // trimmed against outer, then i=0 prints outer untrimmed with " Wrapped by:". wrapperTrace
        // is fetched untrimmed and is only trimmed in the next round.
        for (int i = ts.size(); --i >= 0;) {
            List<String> wrapperTrace = trace;
            if (i != 0) {
                wrapperTrace = getStackFrames(ts.get(i - 1));
                removeCommonFrames(trace, wrapperTrace);
            }
            if (i == index) {
                outputTrace.add(ts.get(i).toString());
            } else {
                outputTrace.add(" Wrapped by: " + ts.get(i).toString());
            }
            outputTrace.addAll(trace);

            trace = wrapperTrace;
        }

        StringBuilder sb = new StringBuilder();
        for (String aTrace : outputTrace) {
            sb.append(aTrace);
            sb.append(lineSeparator);
        }

        return sb.toString();
    }

    private static List<String> getStackFrames(Throwable throwable) {
        StringWriter sw = new StringWriter();
        PrintWriter pw = new PrintWriter(sw, true);
        throwable.printStackTrace(pw);
        String stackTrace = sw.toString();

        // Each separator character acts as a delimiter and empty tokens are skipped, so "\r\n"
        // yields no blank lines.
        StringTokenizer st = new StringTokenizer(stackTrace, lineSeparator);
        List<String> stackFrames = new ArrayList<>();
        boolean traceStarted = false;
        while (st.hasMoreTokens()) {
            String token = st.nextToken();
            // Keeps lines whose text before the first "at" is only whitespace, such as "\tat
            // pkg.Cls.m(...)". The header line is skipped. The first non-frame line after the
            // frames, such as "Caused by:" or "... 3 more", ends the scan, which leaves nested
            // cause sections out.
            int i = token.indexOf("at");
            if (i != -1 && token.substring(0, i).trim().isEmpty()) {
                traceStarted = true;
                stackFrames.add(token);
            } else if (traceStarted) {
                break;
            }
        }

        return stackFrames;
    }

    private static void removeCommonFrames(List<String> causedTrace, List<String> wrapperTrace) {
        int causedIndex = causedTrace.size() - 1;
        int wrapperIndex = wrapperTrace.size() - 1;

        // Compares from the bottom and stops at the first mismatch. For example, caused
        // [a,b,x,m] against wrapper [c,x,m] leaves [a,b]. Removing at the current index is fine
        // because the walk moves downward.
        while (causedIndex >= 0 && wrapperIndex >= 0) {
            String causedFrame = causedTrace.get(causedIndex);
            String wrapperFrame = wrapperTrace.get(wrapperIndex);

            if (causedFrame.equals(wrapperFrame)) {
                causedTrace.remove(causedIndex);
            } else {
                break;
            }

            causedIndex--;
            wrapperIndex--;
        }

    }
}
