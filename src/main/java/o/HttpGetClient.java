/*
 * Performs an HTTPS GET. execute builds the URL from the base and the query parameters, then opens
 * a connection with 10-second timeouts and the headers gathered by addHeader. It reads the whole
 * body as UTF-8 text and returns it with the status code in an HttpResponse. The params map is
 * kept by reference and read on each execute, so changes made to it later show up in later
 * requests.
 */
package o;

import java.io.BufferedReader;
import java.io.IOException;
import java.io.InputStream;
import java.io.InputStreamReader;
import java.io.UnsupportedEncodingException;
import java.net.URL;
import java.net.URLEncoder;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import javax.net.ssl.HttpsURLConnection;

import com.google.firebase.crashlytics.internal.Logger;
import com.google.firebase.crashlytics.internal.network.HttpResponse;

public class HttpGetClient {
    private final String baseUrl;
    private final Map<String, String> params;
    private final Map<String, String> headers;

    public HttpGetClient(String baseUrl, Map<String, String> params) {
        this.baseUrl = baseUrl;
        this.params = params;
        this.headers = new HashMap<>();
    }

    /**
     * Headers live in a HashMap, so a repeated key keeps only its last value and headers are sent
     * in that map's iteration order.
     */
    public HttpGetClient addHeader(String key, String value) {
        headers.put(key, value);
        return this;
    }

    public HttpResponse execute() throws IOException {
        HttpsURLConnection urlConnection = null;
        InputStream is = null;
        int statusCode;
        String response = null;
        try {
            String urlString = buildUrl(baseUrl, params);
            Logger.getLogger().d("GET Request URL: " + urlString);
            // The cast works only for https URLs; an http URL yields a connection of another type
            // and a ClassCastException.
            urlConnection = (HttpsURLConnection) new URL(urlString).openConnection();
            urlConnection.setReadTimeout(10000);
            urlConnection.setConnectTimeout(10000);
            urlConnection.setRequestMethod("GET");

            for (Map.Entry<String, String> kv : headers.entrySet()) {
                urlConnection.addRequestProperty(kv.getKey(), kv.getValue());
            }
            urlConnection.connect();
            // HttpURLConnection's getInputStream throws for error status codes, so such responses
            // reach the caller as an IOException rather than an HttpResponse.
            statusCode = urlConnection.getResponseCode();
            is = urlConnection.getInputStream();

            if (is != null) response = readStream(is);
        } finally {
            // Runs on success and failure alike, closing the stream before disconnect releases the
            // connection.
            if (is != null) is.close();
            if (urlConnection != null) urlConnection.disconnect();
        }
        return new HttpResponse(statusCode, response);
    }

    /**
     * Adds the query with the separator the base needs. Example: base a gives a?k=v, a?x=1 gives
     * a?x=1&k=v, and a?x=1& gives a?x=1&k=v with no doubled ampersand. An empty query returns the
     * base unchanged.
     */
    private static String buildUrl(String baseUrl, Map<String, String> params)
            throws UnsupportedEncodingException {
        String query = encodeParams(params);
        if (query.isEmpty()) {
            return baseUrl;
        } else if (baseUrl.contains("?")) {
            return baseUrl + (baseUrl.endsWith("&") ? query : "&" + query);
        } else {
            return baseUrl + "?" + query;
        }
    }

    /**
     * Only values are URL-encoded as UTF-8; keys are appended as they are, and a null value is
     * written as k= with nothing after it. The first entry is handled apart from the loop so that
     * & appears only between pairs, and pairs follow the map's iteration order.
     */
    private static String encodeParams(Map<String, String> params)
            throws UnsupportedEncodingException {
        StringBuilder urlBuilder = new StringBuilder();
        final Iterator<Map.Entry<String, String>> iterator = params.entrySet().iterator();
        if (!iterator.hasNext()) {
            return "";
        }

        Map.Entry<String, String> first = iterator.next();
        urlBuilder.append(first.getKey()).append("=").append(
                (first.getValue() != null) ? URLEncoder.encode(first.getValue(), "UTF-8") : "");

        while (iterator.hasNext()) {
            Map.Entry<String, String> next = iterator.next();
            urlBuilder.append("&").append(next.getKey()).append("=").append(
                    (next.getValue() != null) ? URLEncoder.encode(next.getValue(), "UTF-8") : "");
        }
        return urlBuilder.toString();
    }

    /**
     * Reads 8K-character chunks until read returns -1 and appends only the cnt characters actually
     * read, so leftover buffer content never reaches the result.
     */
    private static String readStream(InputStream is) throws IOException {
        BufferedReader in = new BufferedReader(new InputStreamReader(is, "UTF-8"));

        int cnt;
        char[] buf = new char[8 * 1024];
        StringBuilder sb = new StringBuilder();
        while ((cnt = in.read(buf)) != -1) {
            sb.append(buf, 0, cnt);
        }
        return sb.toString();
    }
}
