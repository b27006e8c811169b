package o;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Each get builds the HTTP interface through the network module.
 */
public final class HttpInterfaceFactory implements ValueSupplier {
    private final NetworkModule networkModule;
    private final Provider<RetrofitInstance> retrofitProvider;

    @Override
    public Object get() {
        return getHttpInterface();
    }

    public HttpInterfaceFactory(NetworkModule networkModule, Provider<RetrofitInstance> provider) {
        this.networkModule = networkModule;
        this.retrofitProvider = provider;
    }

    public HttpInterface getHttpInterface() {
        // The Retrofit provider is handed over as a dagger Lazy, so the Retrofit instance is
        // obtained only when the module calls it.
        return proxyProvideHttpInterface(this.networkModule, ProviderUtils.toLazy(this.retrofitProvider));
    }

    public static HttpInterfaceFactory create(NetworkModule networkModule, Provider<RetrofitInstance> provider) {
        return new HttpInterfaceFactory(networkModule, provider);
    }

    public static HttpInterface proxyProvideHttpInterface(NetworkModule networkModule, Lazy<RetrofitInstance> lazy) {
        return NullChecks.checkNotNull(networkModule.provideHttpInterface(lazy));
    }
}
