/*
 * Supplies a ServiceClient that ServiceModule builds from two lazily wrapped providers, one for
 * ServiceSource and one for ServiceSettings. Each get or createService call wraps the providers
 * again and asks the module again, so nothing is cached here.
 */
package o;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

public final class ServiceFactory implements ValueSupplier {
    private final ServiceModule module;
    private final Provider<ServiceSettings> provider;
    private final Provider<ServiceSource> provider1;

    public ServiceFactory(ServiceModule serviceModule, Provider<ServiceSource> provider, Provider<ServiceSettings> provider2) {
        this.module = serviceModule;
        // The names are crossed: the second constructor argument, the ServiceSource provider, is
        // stored in provider1, and the third goes in provider. createService passes provider1
        // first to keep the module's argument order.
        this.provider1 = provider;
        this.provider = provider2;
    }

    @Override
    public Object get() {
        return createService();
    }

    public ServiceClient createService() {
        return provideService(this.module, LazyProviders.of(this.provider1), LazyProviders.of(this.provider));
    }

    public static ServiceFactory create(ServiceModule serviceModule, Provider<ServiceSource> provider, Provider<ServiceSettings> provider2) {
        return new ServiceFactory(serviceModule, provider, provider2);
    }

    public static ServiceClient provideService(ServiceModule serviceModule, Lazy<ServiceSource> lazy, Lazy<ServiceSettings> lazy2) {
        return ProvisionChecks.requireNonNull(serviceModule.provideServiceClient(lazy, lazy2));
    }
}
