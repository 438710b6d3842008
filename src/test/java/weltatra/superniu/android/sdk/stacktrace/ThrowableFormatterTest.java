/*
 * Checks the layout of ThrowableFormatter.getFullStackTrace. The root cause comes first, and each
 * wrapper follows under a " Wrapped by: " line. Frames that an inner throwable shares with its
 * outer one are dropped, and a cause chain that loops back still ends.
 */
package weltatra.superniu.android.sdk.stacktrace;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import org.junit.Test;

import java.util.Arrays;
import java.util.List;

public class ThrowableFormatterTest {

    private static List<String> lines(Throwable t) {
        // Splitting on the platform line separator gives one list entry per printed line.
        return Arrays.asList(ThrowableFormatter.getFullStackTrace(t).split(System.lineSeparator()));
    }

    @Test
    public void rootCauseFirstWithSharedFramesDropped() {
        Exception root = new IllegalStateException("root");
        Exception middle = new RuntimeException("middle", root);
        Exception top = new Exception("top", middle);
        List<String> lines = lines(top);

        int middleAt = lines.indexOf(" Wrapped by: " + middle);
        int topAt = lines.indexOf(" Wrapped by: " + top);
        assertEquals(root.toString(), lines.get(0));
        // Each inner throwable keeps only its own frame: the line it was made on.
        assertEquals(2, middleAt);
        assertEquals(4, topAt);
        // Only top keeps its full trace. The lines run: root, one frame, middle header, one frame,
        // then the top header, so with N frames for top the list holds 5 + N lines.
        assertEquals(top.getStackTrace().length, lines.size() - topAt - 1);
    }

    @Test
    public void cyclicCauseChainEnds() {
        Exception a = new Exception("a");
        Exception b = new Exception("b", a);
        a.initCause(b);
        List<String> lines = lines(a);

        // With a set as the cause of b, the walk stops on meeting a again, so b prints as the root
        // and a as its wrapper.
        assertEquals(b.toString(), lines.get(0));
        assertTrue(lines.contains(" Wrapped by: " + a));
    }
}
