/*
 * Supplies Retrofit from the network module. The network client provider is passed as a Lazy, so
 * the client is obtained only if the module asks for it. The result goes through
 * NullChecks.checkNotNull.
 */
package o;

import com.app.dream11.di.module.NetworkModule;

import dagger.Lazy;
import dagger.internal.DoubleCheck;

import javax.inject.Provider;

import retrofit2.Retrofit;

public final class RetrofitFactory implements ValueSupplier {
    private final Provider<NetworkClientFactory.NetworkClient> httpClientProvider;
    private final NetworkModule networkModule;

    @Override
    public Object get() {
        return getRetrofit();
    }

    public RetrofitFactory(NetworkModule networkModule, Provider<NetworkClientFactory.NetworkClient> provider) {
        this.networkModule = networkModule;
        this.httpClientProvider = provider;
    }

    public Retrofit getRetrofit() {
        // Each get wraps the provider in a fresh DoubleCheck Lazy, so memoisation lasts only for
        // that one call.
        return proxyProvideRetrofit(this.networkModule, DoubleCheck.lazy(this.httpClientProvider));
    }

    public static RetrofitFactory create(NetworkModule networkModule, Provider<NetworkClientFactory.NetworkClient> provider) {
        return new RetrofitFactory(networkModule, provider);
    }

    public static Retrofit proxyProvideRetrofit(NetworkModule networkModule, Lazy<NetworkClientFactory.NetworkClient> lazy) {
        return NullChecks.checkNotNull(networkModule.getRetrofit(lazy));
    }
}
