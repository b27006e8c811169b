/*
 * Callbacks a web view client uses to report SSL errors, URLs it handles, and URL load errors.
 */
package o;

import android.net.http.SslError;

public abstract interface WebViewClientCallback
{
  public abstract void onSslError(SslError error);
  
  public abstract void onUrl(String url);
  
  public abstract void onUrlError(String url);
}
