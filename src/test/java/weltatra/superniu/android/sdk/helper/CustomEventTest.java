/*
 * Checks that SdkHelper.reportEvent shows no toast until reportInit has run, and afterwards shows
 * a toast naming the reported event number, 7 here.
 */
package weltatra.superniu.android.sdk.helper;

import static org.junit.Assert.assertEquals;

import android.content.Context;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowToast;

@RunWith(RobolectricTestRunner.class)
public class CustomEventTest {

    @Test
    public void eventsToastOnlyAfterReportInit() {
        Context context = RuntimeEnvironment.getApplication();
        SdkHelper.getInstance().reportEvent(7);
        // Robolectric counts every toast shown; zero means the early event produced none.
        assertEquals(0, ShadowToast.shownToastCount());

        SdkHelper.getInstance().reportInit(context, 1, "token");
        SdkHelper.getInstance().reportEvent(7);
        assertEquals("上传行为:7", ShadowToast.getTextOfLatestToast());
    }
}
