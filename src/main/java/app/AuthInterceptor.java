/*
 * OkHttp interceptor that adds an auth header taken from a TokenProvider and then sends the
 * request. On a 401, or on a failure the provider marks for retry, it decides under a lock whether
 * to resend with a newer token, switch to the provider's last token, or turn the reply into a 403.
 * The token is read before sending so that a change made by another call can be detected
 * afterwards. Replies returned without a resend get a new body built from the string already read,
 * since string() consumes the original body.
 */
package app;

import android.util.Pair;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.MediaType;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.ResponseBody;

public final class AuthInterceptor implements Interceptor {
    private String mToken;
    private final TokenProvider tokenProvider;

    public AuthInterceptor(TokenProvider tokenProvider) {
        Preconditions.requireNonNull(tokenProvider, "callback");
        this.tokenProvider = tokenProvider;
        // Stays empty until a token fails with no fallback available, and then holds that failed
        // token.
        this.mToken = "";
    }

    @Override
    public Response intercept(Interceptor.Chain chain) throws IOException {
        Preconditions.requireNonNull(chain, "chain");
        // Snapshot of the token used for this request. It is compared after a failure to find out
        // whether another call refreshed the token meanwhile.
        String token = this.tokenProvider.getToken();
        if (token == null) {
            token = "";
        }
        Request request = authorize(chain.request());
        Response response = chain.proceed(request);
        // The provider sees every response before its body is read here.
        this.tokenProvider.onResponse(response);
        ResponseBody body = response.body();
        String bodyText = body != null ? body.string() : null;
        MediaType contentType = body != null ? body.contentType() : null;
        // Codes of 500 and up skip the retry logic entirely and pass through with a rebuilt body.
        if (response.code() > 499) {
            return response.newBuilder().body(bodyText != null ? ResponseBody.Companion.create(bodyText, contentType) : null).build();
        } else if (response.code() == 401 || this.tokenProvider.shouldRetry(response.code(), bodyText, request.url().toString())) {
            // Serialises token recovery so that concurrent failing calls see each other's token
            // changes.
            synchronized (this) {
                String currentToken = this.tokenProvider.getToken();
                if (currentToken == null) {
                    currentToken = "";
                }
                // The token changed after this request was sent, so the request is simply resent
                // with the current token.
                if (!Preconditions.areEqual((Object) token, (Object) currentToken)) {
                    return chain.proceed(authorize(request));
                } else if (Preconditions.areEqual((Object) this.mToken, (Object) currentToken)) {
                    return response.newBuilder().code(403).body(bodyText != null ? ResponseBody.Companion.create(bodyText, contentType) : null).build();
                } else {
                    boolean shouldRefresh = this.tokenProvider.shouldRefresh(response.code(), request.url().toString());
                    String lastToken = this.tokenProvider.getLastToken();
                    // With no usable fallback, the failed token is remembered and the refresh
                    // decision is passed to the provider before the reply is reported as a 403.
                    if (lastToken == null || StringUtils.isBlank(lastToken)) {
                        this.mToken = currentToken;
                        this.tokenProvider.setRefreshFlag(shouldRefresh);
                        return response.newBuilder().code(403).body(bodyText != null ? ResponseBody.Companion.create(bodyText, contentType) : null).build();
                    }
                    // Installs the fallback token and resends through authorize, which reads the
                    // header from the provider again.
                    this.tokenProvider.setToken(lastToken);
                    return chain.proceed(authorize(request));
                }
            }
        } else {
            return response.newBuilder().body(bodyText != null ? ResponseBody.Companion.create(bodyText, contentType) : null).build();
        }
    }

    /**
     * Copies the request and adds one header whose name and value come from the provider's pair.
     * If either part is null, the request goes out without that header.
     */
    private final Request authorize(Request request) {
        Pair<String, String> tokenPair = this.tokenProvider.getTokenPair();
        Request.Builder newBuilder = request.newBuilder();
        if (!(tokenPair.second == null || tokenPair.first == null)) {
            Object first = tokenPair.first;
            Preconditions.requireNonNullValue(first, "tokenPair.first");
            String name = (String) first;
            Object second = tokenPair.second;
            Preconditions.requireNonNullValue(second, "tokenPair.second");
            newBuilder.header(name, (String) second);
        }
        return newBuilder.build();
    }

    /**
     * Supplies tokens and the hooks the interceptor calls while it decides whether to retry.
     */
    public interface TokenProvider {
        void setToken(String token);

        String getToken();

        void onResponse(Response response);

        String getLastToken();

        boolean shouldRetry(int statusCode, String body, String url);

        Pair<String, String> getTokenPair();

        void setRefreshFlag(boolean refresh);

        boolean shouldRefresh(int statusCode, String url);
    }
}
