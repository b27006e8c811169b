/*
 * Builds ReactHomeActivity without running its lifecycle and hands its WebViewBridge a JSON event,
 * as a page's script would. It then waits up to 60 s for the activity that event starts. The deep
 * link carries a percent-encoded url parameter. The started WebViewerActivity intent must carry
 * that parameter decoded, under the url extra.
 */
package o;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;

import com.app.dream11.dream11.ReactHomeActivity;
import com.app.dream11.dream11.WebViewerActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

/** The in-app web page's JS interface ("AndroidJSinterface"), as a page's script calls it. */
@RunWith(RobolectricTestRunner.class)
public class WebViewBridgeTest {

    /** A page's openDeepLink event opens the screen of the flow the link names, with the link's values. */
    @Test
    public void aPagesDeepLinkOpensTheFlowItNames() throws InterruptedException {
        ReactHomeActivity home = Robolectric.buildActivity(ReactHomeActivity.class).get();

        new WebViewBridge(home).fireEvent("{\"action\":\"openDeepLink\","
                + "\"deepLink\":\"sampleapp://webview?url=http%3A%2F%2F127.0.0.1%2Frules%2F\"}");

        // The start may be posted to the main looper, so this first read can be null; each pass
        // then idles the looper and reads again.
        Intent started = shadowOf(home).getNextStartedActivity();
        for (long end = System.currentTimeMillis() + 60_000; System.currentTimeMillis() < end && started == null; ) {
            Thread.sleep(50);
            shadowOf(Looper.getMainLooper()).idle();
            started = shadowOf(home).getNextStartedActivity();
        }
        assertNotNull("the deep link opened no screen", started);
        assertEquals(WebViewerActivity.class.getName(), started.getComponent().getClassName());
        assertEquals("http://127.0.0.1/rules/", started.getStringExtra("url"));
    }
}
