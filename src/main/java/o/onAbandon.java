package o;

import java.io.IOException;

import okhttp3.Interceptor;
import okhttp3.Response;

public final class onAbandon implements Interceptor {
    /**
     * Stateless, so a single shared instance serves every chain.
     */
    public static final onAbandon INSTANCE = new onAbandon();

    private onAbandon() {
    }

    @Override
    public Response intercept(Chain chain) throws IOException {
        addCancellationSignal.checkNotNullParameter(chain, "chain");
        setDefaultExecutor realChain = (setDefaultExecutor) chain;
        // Opens the exchange for the call and passes the request on through a copied chain
        // carrying it.
        return setDefaultExecutor.copy(realChain, 0, realChain.getCall().initExchange(realChain), null, 0, 0, 0, 61).proceed(realChain.getRequest());
    }
}
