/*
 * Supplies the IApi instance for dependency injection: get wraps the NetworkClient provider as a
 * dagger Lazy and passes it, with the NetworkModule, to createApi. supply sends the generic
 * ValueSupplier call to get.
 */
package o;

import com.dream.sports.pluggermodule.base.di.NetworkModule;
import com.dream.sports.pluggermodule.network.IApi;

import dagger.Lazy;

import javax.inject.Provider;

public final class ApiProvider implements ValueSupplier {
    private final NetworkModule networkModule;
    private final Provider<NetworkClient> provider;

    @Override
    public Object supply() {
        return get();
    }

    public ApiProvider(NetworkModule networkModule, Provider<NetworkClient> provider) {
        this.networkModule = networkModule;
        this.provider = provider;
    }

    public IApi get() {
        // Builds a new Lazy on every call, so each call to get or supply reaches createApi again;
        // this class caches nothing.
        return provideApi(this.networkModule, LazyProviders.toLazy(this.provider));
    }

    public static ApiProvider create(NetworkModule networkModule, Provider<NetworkClient> provider) {
        return new ApiProvider(networkModule, provider);
    }

    public static IApi provideApi(NetworkModule networkModule, Lazy<NetworkClient> lazy) {
        return ProvisionChecks.requireProvided(networkModule.createApi(lazy));
    }
}
