/*
 * Wraps an HTTP data source so that Set-Cookie values from one response are sent as a Cookie
 * header by data sources created afterwards. The nested factory configures a Cronet data source
 * factory and wraps each source it creates, and its constructor empties the shared cookie store.
 * When getResponseHeaders finds a Set-Cookie header, it replaces the stored list and reports the
 * response to ResponseTracker. Each later instance's constructor joins that list into its Cookie
 * header. Other calls pass straight to the wrapped source, and the static store is accessed only
 * while synchronized on itself.
 */
package app;

import android.net.Uri;
import android.text.TextUtils;
import android.util.Log;

import com.google.android.exoplayer2.ext.cronet.CronetDataSource;
import com.google.android.exoplayer2.upstream.DataSpec;
import com.google.android.exoplayer2.upstream.HttpDataSource;
import com.google.android.exoplayer2.upstream.TransferListener;

import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.concurrent.Executor;

import org.chromium.net.CronetEngine;

/**
 * {@link HttpDataSource} wrapper that remembers received Set-Cookie headers and sends them
 * with the requests of later instances.
 */
public class CookieHttpDataSource implements HttpDataSource {
    /**
     * {@link HttpDataSource.Factory} for {@link CookieHttpDataSource} instances backed by
     * {@link CronetDataSource}.
     */
    public static final class CookieFactory implements HttpDataSource.Factory {
        /**
         * Holds every setting made through the setters below; each setter forwards to it and
         * returns this factory so calls can be chained.
         */
        CronetDataSource.Factory cronetFactory;

        public CookieFactory(CronetEngine cronetEngine, Executor executor) {
            // Empties the store shared by all instances, so sources from a newly built factory
            // send no cookies left from earlier ones; the lock matters because other instances may
            // read or write it concurrently.
            synchronized (CookieHttpDataSource.cookies) {
                CookieHttpDataSource.cookies.clear();
            }
            this.cronetFactory = new CronetDataSource.Factory(cronetEngine, executor);
        }

        @Override
        public HttpDataSource createDataSource() {
            // Cookies are copied in the wrapper's constructor, so a source carries only the
            // cookies stored at the moment it is created, not ones received later.
            return new CookieHttpDataSource(cronetFactory.createDataSource());
        }

        /**
         * @param handleSetCookies Whether to handle Set-Cookie requests.
         * @return This factory.
         */
        public CookieFactory setHandleSetCookies(boolean handleSetCookies) {
            cronetFactory.setHandleSetCookieRequests(handleSetCookies);
            return this;
        }

        /**
         * Sets the default request properties.
         *
         * @param map the default request properties.
         * @return This factory.
         */
        public CookieFactory setDefaultHeaders(Map<String, String> map) {
            cronetFactory.setDefaultRequestProperties(map);
            return this;
        }

        /**
         * @param resetTimeoutOnRedirect Whether the connect timeout is reset when a redirect occurs.
         * @return This factory.
         */
        public CookieFactory setResetTimeoutOnRedirects(boolean resetTimeoutOnRedirect) {
            cronetFactory.setResetTimeoutOnRedirects(resetTimeoutOnRedirect);
            return this;
        }

        /**
         * Sets the read timeout used when creating {@link CronetDataSource} instances.
         *
         * @param readTimeoutMs The read timeout in milliseconds.
         * @return This factory.
         */
        public CookieFactory setReadTimeout(int readTimeoutMs) {
            cronetFactory.setReadTimeoutMs(readTimeoutMs);
            return this;
        }

        /**
         * Sets the connect timeout used when creating {@link CronetDataSource} instances.
         *
         * @param connectTimeoutMs The connect timeout in milliseconds.
         * @return This factory.
         */
        public CookieFactory setConnectionTimeout(int connectTimeoutMs) {
            cronetFactory.setConnectionTimeoutMs(connectTimeoutMs);
            return this;
        }

        /**
         * Sets the User-Agent request header.
         *
         * @param userAgent the User-Agent string.
         * @return This factory.
         */
        public CookieFactory setUserAgent(String userAgent) {
            cronetFactory.setUserAgent(userAgent);
            return this;
        }

        @Override
        public HttpDataSource.Factory setDefaultRequestProperties(Map map) {
            // The interface's raw Map is passed unchecked to setDefaultHeaders, so both setters
            // configure the same Cronet factory.
            return setDefaultHeaders(map);
        }
    }

    /**
     * Only the "Set-Cookie" key is ever used; each stored list replaces the previous one rather
     * than adding to it.
     */
    private static final HashMap<String, List<String>> cookies = new HashMap();
    private HttpDataSource upstream;

    protected CookieHttpDataSource(HttpDataSource source) {
        this.upstream = source;
        // Set through setRequestProperty, so the header lands on the wrapped source before any
        // open call.
        setRequestProperty("referer", "https://streaming.example/");

        synchronized (cookies) {
            // Skipped until some instance has stored a Set-Cookie response, so the first sources
            // send no Cookie header.
            if (cookies.containsKey("Set-Cookie")) {
                String cookieAsString = joinCookies(cookies.get("Set-Cookie"));
                setRequestProperty("Cookie", cookieAsString);
                log(Log.VERBOSE, "setResponseHeaders", "Cookie header set");
            }
        }
    }

    private static String joinCookies(List<String> cookies) {
        if (cookies != null && !cookies.isEmpty()) {
            // For ["a=1", "b=2"] this yields "a=1;b=2", with no space after the separator; a null
            // or empty list gives null instead.
            return TextUtils.join(";",cookies);
        } else {
            return null;
        }
    }

    @Override
    public void addTransferListener(TransferListener transferListener) {
        upstream.addTransferListener(transferListener);
    }

    @Override
    public long open(DataSpec dataSpec) throws HttpDataSourceException {
        return upstream.open(dataSpec);
    }

    @Override
    public Uri getUri() {
        return upstream.getUri();
    }

    @Override
    public void close() throws HttpDataSourceException {
        upstream.close();
    }

    @Override
    public int read(byte[] buffer, int offset, int length) throws HttpDataSourceException {
        return upstream.read(buffer, offset, length);
    }

    @Override
    public void setRequestProperty(String name, String value) {
        upstream.setRequestProperty(name, value);
    }

    @Override
    public void clearRequestProperty(String name) {
        upstream.clearRequestProperty(name);
    }

    @Override
    public void clearAllRequestProperties() {
        upstream.clearAllRequestProperties();
    }

    @Override
    public int getResponseCode() {
        return upstream.getResponseCode();
    }

    @Override
    public Map<String, List<String>> getResponseHeaders() {
        // Cookies are recorded and the response tracked only when a URI is set and the response
        // carries Set-Cookie; in every case the wrapped headers are returned unchanged.
        if (upstream.getUri() != null && upstream.getResponseHeaders() != null && upstream.getResponseHeaders().get("Set-Cookie") != null) {
            log(Log.VERBOSE, "getResponseHeaders", "Uri " + upstream.getUri().toString() + " Cookie received");
            synchronized (cookies) {
                // Replaces rather than merges, so only the most recent Set-Cookie header list is
                // kept.
                cookies.put("Set-Cookie", upstream.getResponseHeaders().get("Set-Cookie"));
            }

            List<String> error = upstream.getResponseHeaders().get("X-ERROR-Type");
            // Uses the list's own text form, so a single value v becomes "[v]"; when the header is
            // absent, "NA" is sent.
            String finalMessage = error != null ? error.toString() : "NA";

            ResponseTracker.Companion
                    .trackResponse(upstream.getUri().toString(), upstream.getResponseHeaders().toString(), upstream.getResponseCode(), finalMessage);
        }
        return upstream.getResponseHeaders();
    }

    void log(int level, String tag, String message) {
        // Every message goes out under the fixed tag AppCronetDataSource, prefixed with the
        // caller's tag and " / ".
        AppLog.getInstance().getLogger().log(level, "AppCronetDataSource" , tag + " / " + message);
    }
}
