/*
 * Answers OkHttp proxy authentication challenges with the stored username and password. On a 407
 * response it walks the challenges in order and, at the first Basic or OkHttp-Preemptive one,
 * rebuilds the failed request with a Proxy-Authorization header. Any other outcome returns null,
 * so OkHttp makes no further attempt. The route argument is never consulted.
 */
package app;

import okhttp3.Authenticator;
import okhttp3.Challenge;
import okhttp3.Credentials;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.Route;
import kotlin.text.StringsKt;

public final class BasicProxyAuthenticator implements Authenticator {
    private final String password;
    private final String username;

    public BasicProxyAuthenticator(String username, String password) {
        RuntimeChecks.checkParameterNotNull((Object) username, "username");
        RuntimeChecks.checkParameterNotNull((Object) password, "password");
        this.username = username;
        this.password = password;
    }

    @Override
    public Request authenticate(Route route, Response response) {
        RuntimeChecks.checkParameterNotNull(response, "response");
        // Only proxy authentication challenges are answered.
        if (!(response.code() == 407)) {
            response.code();
            return null;
        }
        for (Challenge challenge : response.challenges()) {
            String scheme = challenge.scheme();
            if (StringsKt.equals("Basic", scheme, true) || StringsKt.equals("OkHttp-Preemptive", scheme, true)) {
                // The challenge's charset is passed so the encoded credentials use the character
                // set the proxy asked for.
                return response.request().newBuilder().header("Proxy-Authorization", Credentials.basic(this.username, this.password, challenge.charset())).build();
            }
        }
        return null;
    }
}
