/*
 * Holds a WebView weakly, so this reference does not keep the view alive, and get returns null
 * once the view is collected.
 */
package o;

import android.webkit.WebView;

import java.lang.ref.WeakReference;

public class WebViewRef extends WeakReference<WebView> {
    public WebViewRef(WebView webView) {
        super(webView);
    }
}
