/*
 * Adds an auth header to each OkHttp request and, when a response is a 401 or the callback asks
 * for a refresh, runs a token refresh through the Callback. The token is read once before the call
 * and again inside a lock, so a request can tell that another thread already changed the token and
 * just retry. lastToken remembers a token whose refresh already failed, and lastRefreshTime limits
 * how often a refresh is tried; after construction both are written only inside
 * synchronized(this). Failed or throttled cases come back as 403 with the original body.
 */
package o;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AuthInterceptor implements Interceptor {
    private final Callback callback;
    private String lastToken;
    private volatile long lastRefreshTime;

    public AuthInterceptor(Callback callback) {
        RuntimeChecks.checkParameterNotNull(callback, "callback");
        this.callback = callback;
        this.lastToken = "";
        // Starts the clock 9999 ms in the past, so the first refresh counts as due whenever the
        // interval is below that; for example, an interval of 5000 ms makes it due at once.
        this.lastRefreshTime = System.currentTimeMillis() - 9999;
    }

    @Override // okhttp3.Interceptor
    public Response intercept(Interceptor.Chain chain) throws IOException {
        RuntimeChecks.checkParameterNotNull(chain, "chain");
        String token = this.callback.getToken();
        if (token == null) {
            token = "";
        }
        Request request = addAuthHeader(chain.request());
        Response response = chain.proceed(request);
        ResponseBody body = response.body();
        ResponseBody newBody = null;
        // The body is read into a string because an OkHttp body can be consumed only once. Every
        // return path then builds a fresh body from this string and its media type.
        String bodyString = body != null ? body.string() : null;
        MediaType mediaType = body != null ? body.contentType() : null;
        if (response.code() != 401 && !this.callback.shouldRefresh(response.code(), bodyString, request.url().toString())) {
            Response.Builder builder = response.newBuilder();
            if (bodyString != null) {
                newBody = ResponseBody.create(bodyString, mediaType);
            }
            return builder.body(newBody).build();
        }
        synchronized (this) {
            String currentToken = this.callback.getToken();
            if (currentToken == null) {
                currentToken = "";
            }
            // The token differs from the one read before the call, so another thread refreshed it
            // in the meantime; the request is resent with the current header instead of refreshing
            // again.
            if (!RuntimeChecks.areEqual(token, currentToken)) {
                return chain.proceed(addAuthHeader(request));
            }
            // A refresh already failed for this same token, so no further attempt is made.
            if (RuntimeChecks.areEqual(this.lastToken, currentToken)) {
                Response.Builder builder = response.newBuilder();
                if (bodyString != null) {
                    newBody = ResponseBody.create(bodyString, mediaType);
                }
                return builder.code(403).body(newBody).build();
            }
            boolean sessionExpired = this.callback.isSessionExpired(response.code(), bodyString, request.url().toString());
            // "500" is used when no refresh is due yet
            String refreshToken = isRefreshDue() ? this.callback.getRefreshToken() : "500";
            boolean hasNewToken = !RuntimeChecks.areEqual(refreshToken, "500") && refreshToken != null && !TextChecks.isBlank(refreshToken);
            if (hasNewToken) {
                return chain.proceed(addAuthHeader(request));
            }
            // Reached when no usable refresh token came back; recording the time here makes the
            // next attempt wait for getRefreshIntervalMillis.
            this.lastRefreshTime = System.currentTimeMillis();
            if (RuntimeChecks.areEqual(refreshToken, "500")) {
                this.callback.onSessionExpired();
            } else {
                this.lastToken = currentToken;
                this.callback.onRefreshFinished(sessionExpired);
            }
            Response.Builder builder = response.newBuilder();
            if (bodyString != null) {
                newBody = ResponseBody.create(bodyString, mediaType);
            }
            return builder.code(403).body(newBody).build();
        }
    }

    private final boolean isRefreshDue() {
        return System.currentTimeMillis() - this.lastRefreshTime > this.callback.getRefreshIntervalMillis();
    }

    private final Request addAuthHeader(Request request) {
        kotlin.Pair<String, String> header = this.callback.getHeader();
        return request.newBuilder().header(header.getFirst(), header.getSecond()).build();
    }

    public interface Callback {
        String getRefreshToken();

        String getToken();

        void onRefreshFinished(boolean isPurge);

        long getRefreshIntervalMillis();

        void onSessionExpired();

        kotlin.Pair<String, String> getHeader();

        boolean shouldRefresh(int code, String body, String url);

        boolean isSessionExpired(int code, String body, String url);
    }
}
