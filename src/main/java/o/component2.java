package o;

import com.apollographql.apollo.interceptor.ApolloInterceptor;

import java.util.concurrent.Executor;

/**
 * Factory that returns a new interceptor on every call.
 */
public final class component2 implements getResultContract {
    @Override // o.getResultContract
    public ApolloInterceptor createInterceptor() {
        return new ResponseInterceptor();
    }

    static final class ResponseInterceptor implements ApolloInterceptor {
        /**
         * A private constructor means only component2 creates these.
         */
        private ResponseInterceptor() {
        }

        @Override // com.apollographql.apollo.interceptor.ApolloInterceptor
        public void interceptAsync(ApolloInterceptor.InterceptorRequest interceptorRequest, launch chain, Executor dispatcher, ApolloInterceptor.CallBack callBack) {
            // Forwards the request, rebuilt through valueOf(false), with the same dispatcher and
            // callback unchanged.
            chain.InstrumentAction(interceptorRequest.valueOf().valueOf(false).InstrumentAction(), dispatcher, callBack);
        }

        @Override // com.apollographql.apollo.interceptor.ApolloInterceptor
        public void values() {
        }
    }
}
