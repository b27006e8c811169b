package o;

import org.apache.http.client.HttpClient;
import org.apache.http.impl.client.DefaultHttpClient;

abstract class HttpClientFactory {
    /**
     * Returns a new DefaultHttpClient built with its no-argument constructor on every call.
     */
    static HttpClient create() {
        return new DefaultHttpClient();
    }
}
