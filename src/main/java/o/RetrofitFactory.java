package o;

import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;

import javax.inject.Provider;

/**
 * Each get builds the Retrofit instance through the network module.
 */
public final class RetrofitFactory implements ValueSupplier {
    private final Provider<HttpClient> httpClientProvider;
    private final NetworkModule networkModule;

    @Override
    public Object get() {
        return getRetrofit();
    }

    public RetrofitFactory(NetworkModule networkModule, Provider<HttpClient> provider) {
        this.networkModule = networkModule;
        this.httpClientProvider = provider;
    }

    public RetrofitInstance getRetrofit() {
        // The client provider is handed over as a dagger Lazy, so the client is obtained only when
        // the module calls it.
        return proxyProvideRetrofit(this.networkModule, ProviderUtils.toLazy(this.httpClientProvider));
    }

    public static RetrofitFactory create(NetworkModule networkModule, Provider<HttpClient> provider) {
        return new RetrofitFactory(networkModule, provider);
    }

    public static RetrofitInstance proxyProvideRetrofit(NetworkModule networkModule, Lazy<HttpClient> lazy) {
        return NullChecks.checkNotNull(networkModule.provideRetrofit(lazy));
    }
}
