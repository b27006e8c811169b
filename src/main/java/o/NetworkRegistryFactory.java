/*
 * Supplies an ApolloClient from the network module's getWebSocketRegistry, handing it a Context
 * and passing the result through NullChecks.checkNotNull. The static proxy does the work; the
 * instance methods only supply the stored module and context provider.
 */
package o;

import android.content.Context;

import com.apollographql.apollo.ApolloClient;
import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

/**
 * Each get builds the subscription client (its web-socket transport) through the network module.
 */
public final class NetworkRegistryFactory implements ValueSupplier {
    private final Provider<Context> contextProvider;
    private final NetworkModule networkModule;

    @Override
    public Object get() {
        return getWebSocketRegistry();
    }

    public NetworkRegistryFactory(NetworkModule networkModule, Provider<Context> provider) {
        this.networkModule = networkModule;
        this.contextProvider = provider;
    }

    public ApolloClient getWebSocketRegistry() {
        // Unlike the factories that take a Lazy, this one fetches the context eagerly on every
        // call, before the module runs.
        return proxyGetWebSocketRegistry(this.networkModule, this.contextProvider.get());
    }

    public static NetworkRegistryFactory create(NetworkModule networkModule, Provider<Context> provider) {
        return new NetworkRegistryFactory(networkModule, provider);
    }

    public static ApolloClient proxyGetWebSocketRegistry(NetworkModule networkModule, Context context) {
        return NullChecks.checkNotNull(networkModule.getWebSocketRegistry(context));
    }
}
