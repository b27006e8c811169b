/*
 * Apollo response fetcher whose interceptor makes every call skip the cache: it copies each
 * request with fetchFromCache set to false and sends it down the interceptor chain. The
 * interceptor keeps no state, so one is made for each provideInterceptor call and dispose has
 * nothing to release.
 */
package o;

import com.apollographql.apollo.api.internal.ApolloLogger;
import com.apollographql.apollo.fetcher.ResponseFetcher;
import com.apollographql.apollo.interceptor.ApolloInterceptor;
import com.apollographql.apollo.interceptor.ApolloInterceptorChain;

import java.util.concurrent.Executor;

public final class NetworkOnlyFetcher implements ResponseFetcher {
    @Override // com.apollographql.apollo.fetcher.ResponseFetcher
    public ApolloInterceptor provideInterceptor(ApolloLogger logger) {
        // A fresh instance is returned on each call; nothing is shared between calls.
        return new ResponseInterceptor();
    }

    static final class ResponseInterceptor implements ApolloInterceptor {
        /**
         * A private constructor means only NetworkOnlyFetcher creates these.
         */
        private ResponseInterceptor() {
        }

        @Override // com.apollographql.apollo.interceptor.ApolloInterceptor
        public void interceptAsync(ApolloInterceptor.InterceptorRequest interceptorRequest, ApolloInterceptorChain chain, Executor dispatcher, ApolloInterceptor.CallBack callBack) {
            // Forwards the request, rebuilt with fetchFromCache(false), with the same dispatcher and
            // callback unchanged.
            chain.proceedAsync(interceptorRequest.toBuilder().fetchFromCache(false).build(), dispatcher, callBack);
        }

        @Override // com.apollographql.apollo.interceptor.ApolloInterceptor
        public void dispose() {
        }
    }
}
