/*
 * Helpers for request caching: readBody copies a body into a string, cacheIdentifier turns it into
 * a length-and-hash key that withCacheIdentifier adds to POST URLs, and appendOperationPath adds
 * GraphQL operation segments.
 */
package app;

import o.NameNormalizer;
import okhttp3.HttpUrl;
import okhttp3.Request;
import okio.Buffer;

import org.json.JSONObject;

public class RequestCacheUtils {
    public static HttpUrl withCacheIdentifier(Request request, String body) {
        HttpUrl.Builder newBuilder = request.url().newBuilder();
        // Only POST requests, in any letter case, with a non-null body get the identifier; other
        // URLs are rebuilt unchanged.
        if ("POST".equalsIgnoreCase(request.method())) {
            String identifier = cacheIdentifier(body);
            if (identifier != null) {
                String paramName = "dream11CacheIdentifier";
                newBuilder.addQueryParameter(paramName, identifier);
            }
        }
        return newBuilder.build();
    }

    // Appends the GraphQL operation type and name to the path when enabled.
    public static String appendOperationPath(String url, String body, Boolean enabled) {
        String result = url;
        try {
            if (enabled.booleanValue() && body != null) {
                JSONObject json = new JSONObject(body);
                if (json.has("query") && json.getString("query").split(" ").length > 0) {
                    // Uses the first space-separated word of the query, e.g. "query Foo {…}"
                    // appends "/query"; operationName "Foo" then appends "/androidfull/" and its
                    // normalized form.
                    result = new StringBuilder().append(url).append("/").append(json.getString("query").split(" ")[0]).toString();
                }
                if (json.has("operationName")) {
                    result = new StringBuilder().append(result).append("/androidfull/").append(NameNormalizer.INSTANCE.normalize(json.getString("operationName"))).toString();
                }
            }
        } catch (Exception e) {
        }
        // Any exception, such as malformed JSON or a null enabled flag, stops processing and
        // returns what was built so far.
        return result;
    }

    public static String readBody(Request request) {
        try {
            Request copy = request.newBuilder().build();
            Buffer buffer = new Buffer();
            // Any failure while writing the body, including a request without one, returns null
            // instead of throwing.
            copy.body().writeTo(buffer);
            return buffer.readUtf8();
        } catch (Exception e) {
            return null;
        }
    }

    public static String cacheIdentifier(String body) {
        if (body == null) {
            return null;
        }
        // For example, body "abc" gives "3**96354": its length and String.hashCode joined by "**".
        return new StringBuilder().append(Integer.toString(body.length())).append("**").append(Integer.toString(body.hashCode())).toString();
    }
}
