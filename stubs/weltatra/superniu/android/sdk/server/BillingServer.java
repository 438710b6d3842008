// Stand-in for the channel's billing server, which can't be had. It answers unpaid; only a
// test's own call to setPaid makes it answer paid.
package weltatra.superniu.android.sdk.server;

import android.util.Log;

public class BillingServer {

    private static volatile boolean paid = false;

    public static void setPaid(boolean answerPaid) {
        paid = answerPaid;
    }

    /** Whether the order was paid. */
    public static boolean pay(String order, int amount) {
        Log.i("BillingServer", "order " + order + ", amount " + amount + ", paid " + paid);
        return paid;
    }
}
