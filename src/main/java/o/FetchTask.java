/*
 * Runs one HTTP fetch as an Android AsyncTask. doInBackground builds a parameter map from the
 * constructor fields, asks the plugin host for a FetchRequest and executes it off the main thread.
 * onPostExecute then hands the result to the callback on the main thread, either as success data
 * or as error data plus a code.
 */
package o;

import android.os.AsyncTask;

import java.util.HashMap;
import java.util.Map;

import plugin.PluginHost;

public final class FetchTask extends AsyncTask {
    public final Fetcher fetcher;
    public final String url;
    public final boolean isPost;
    public final boolean useCache;
    public final Map headers;
    public final String body;
    public final MessageCallback callback;

    public FetchTask(Fetcher fetcher, String url, boolean isPost, boolean useCache, Map headers, String body, MessageCallback callback) {
        this.fetcher = fetcher;
        this.url = url;
        this.isPost = isPost;
        this.useCache = useCache;
        this.headers = headers;
        this.body = body;
        this.callback = callback;
    }

    @Override
    public final Object doInBackground(Object[] args) {
        Fetcher fetcher = this.fetcher;
        String url = this.url;
        boolean isPost = this.isPost;
        boolean useCache = this.useCache;
        Map headers = this.headers;
        String body = this.body;
        PluginHost host = fetcher.host;
        // Null headers become an empty map, so the request always receives a headers entry.
        Map requestHeaders = headers == null ? new HashMap<>() : headers;
        PluginHost.Params params = host.obtain(PluginHost.Params.class);
        params.put("url", url);
        params.put("isPost", isPost);
        params.put("useCache", useCache);
        // defaultCache is always false, whatever useCache is.
        params.put("defaultCache", Boolean.FALSE);
        params.put("headers", requestHeaders);
        params.put("body", body);
        return host.create(FetchRequest.class, params).execute();
    }

    @Override
    public final void onPostExecute(Object result) {
        // The background result must be a Fetcher.Result, or this cast throws ClassCastException.
        Fetcher.Result fetchResult = (Fetcher.Result) result;
        MessageCallback callback = this.callback;
        // With no callback the result is dropped.
        if (callback != null) {
            if (fetchResult.success) {
                callback.onSuccess(fetchResult.data);
            } else {
                int code = fetchResult.code;
                callback.onError(fetchResult.data, code);
            }
        }
    }
}
