/*
 * Builds a javascript: URL from params' functionStart then functionEnd entries and loads it into
 * the WebView during construction.
 */
package o;

import android.webkit.WebView;

import java.util.Map;

public class JsBridgeLoader
{
Map<String, String> params ;
WebView webView ;


public JsBridgeLoader(WebView webView, Map<String, String> params)
{
    this.params=params;
    this.webView=webView;

    String jsCommand = "javascript:" + params.get("functionStart") + params.get("functionEnd");
    webView.loadUrl(jsCommand);

}
}
