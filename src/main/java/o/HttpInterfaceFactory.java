/*
 * Supplies the HTTP interface from the network module. The Retrofit provider is handed over as a
 * Lazy, so the module decides whether and when Retrofit is obtained. The static proxy does the
 * work and passes its result through NullChecks.checkNotNull.
 */
package o;

import com.app.dream11.core.service.HttpInterface;
import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class HttpInterfaceFactory implements ValueSupplier {
    private final NetworkModule networkModule;
    private final Provider<Retrofit> retrofitProvider;

    @Override
    public Object get() {
        return getHttpInterface();
    }

    public HttpInterfaceFactory(NetworkModule networkModule, Provider<Retrofit> provider) {
        this.networkModule = networkModule;
        this.retrofitProvider = provider;
    }

    public HttpInterface getHttpInterface() {
        // A new DoubleCheck Lazy is made on each call. Retrofit is therefore fetched at most once
        // within one call, but fetched again on the next get.
        return proxyProvideHttpInterface(this.networkModule, DoubleCheck.lazy(this.retrofitProvider));
    }

    public static HttpInterfaceFactory create(NetworkModule networkModule, Provider<Retrofit> provider) {
        return new HttpInterfaceFactory(networkModule, provider);
    }

    public static HttpInterface proxyProvideHttpInterface(NetworkModule networkModule, Lazy<Retrofit> lazy) {
        return NullChecks.checkNotNull(networkModule.getHttpInterface(lazy));
    }
}
