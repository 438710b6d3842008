// Stand-in for the channel's event-report server, which can't be had. It keeps each event
// that it receives, in order.
package weltatra.superniu.android.sdk.server;

import android.util.Log;

import java.util.ArrayList;
import java.util.List;

public class EventServer {

    private static final List<String> events = new ArrayList<>();

    public static synchronized void receive(String event) {
        Log.i("EventServer", event);
        events.add(event);
    }

    /** The events received so far, oldest first. */
    public static synchronized List<String> events() {
        return new ArrayList<>(events);
    }
}
