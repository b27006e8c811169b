package o;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;
import okhttp3.internal.connection.ConnectInterceptor;

public final class DelegatingConnectInterceptor implements Interceptor {
    /**
     * Stateless, so a single shared instance serves every chain.
     */
    public static final DelegatingConnectInterceptor INSTANCE = new DelegatingConnectInterceptor();

    private DelegatingConnectInterceptor() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        ExpressionChecks.checkNotNullParameter(chain, "chain");
        // OkHttp's connect step: opens the exchange for the call and passes the request on
        // through a copied chain carrying it.
        return ConnectInterceptor.INSTANCE.intercept(chain);
    }
}
