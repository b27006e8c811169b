package o;

import android.content.Context;

import com.app.dream11.di.module.NetworkModule;

import javax.inject.Provider;

/**
 * Despite the class name, get returns the HTTP cache built by the network module.
 */
public final class NetworkRegistryFactory implements ValueSupplier {
    private final Provider<Context> contextProvider;
    private final NetworkModule networkModule;

    @Override
    public Object get() {
        return getHttpCache();
    }

    public NetworkRegistryFactory(NetworkModule networkModule, Provider<Context> provider) {
        this.networkModule = networkModule;
        this.contextProvider = provider;
    }

    public HttpCache getHttpCache() {
        // The context is taken from its provider on every call, not once at construction.
        return proxyProvideHttpCache(this.networkModule, this.contextProvider.get());
    }

    public static NetworkRegistryFactory create(NetworkModule networkModule, Provider<Context> provider) {
        return new NetworkRegistryFactory(networkModule, provider);
    }

    public static HttpCache proxyProvideHttpCache(NetworkModule networkModule, Context context) {
        return NullChecks.checkNotNull(networkModule.provideHttpCache(context));
    }
}
