/*
 * Builds a ProvidedService from a ServiceModule and three providers for the service's client,
 * config and cache. Each provideInstance call, including those made through $values, runs the
 * module again. Each provider is first converted with onItemRangeRemoved.valueOf into the Lazy
 * form that provide accepts. The module's result is passed through getListener.InstrumentAction,
 * and the factory keeps no instance of its own.
 */
package app;

import com.app.dream11.di.services.ServiceModule;

import dagger.Lazy;

import javax.inject.Provider;

import o.ObjectProvider;
import o.getListener;
import o.onItemRangeRemoved;

public final class ProvideServiceFactory implements ObjectProvider {
    private final ServiceModule module;

    private final Provider<ServiceConfig> configProvider;
    private final Provider<ServiceClient> clientProvider;
    private final Provider<ServiceCache> cacheProvider;

    @Override
    public Object $values() {
        return provideInstance();
    }

    public ProvideServiceFactory(ServiceModule serviceModule, Provider<ServiceClient> clientProvider, Provider<ServiceConfig> configProvider, Provider<ServiceCache> cacheProvider) {
        this.module = serviceModule;
        this.clientProvider = clientProvider;
        this.configProvider = configProvider;
        this.cacheProvider = cacheProvider;
    }

    public ProvidedService provideInstance() {
        // Arguments must stay in client, config, cache order to match provide, which differs from
        // the order the fields are declared.
        return provide(this.module, onItemRangeRemoved.valueOf(this.clientProvider), onItemRangeRemoved.valueOf(this.configProvider), onItemRangeRemoved.valueOf(this.cacheProvider));
    }

    /**
     * Does the same as the constructor, as a static entry point.
     */
    public static ProvideServiceFactory create(ServiceModule serviceModule, Provider<ServiceClient> clientProvider, Provider<ServiceConfig> configProvider, Provider<ServiceCache> cacheProvider) {
        return new ProvideServiceFactory(serviceModule, clientProvider, configProvider, cacheProvider);
    }

    /**
     * Static, so the same construction can run without a factory instance.
     */
    public static ProvidedService provide(ServiceModule serviceModule, Lazy<ServiceClient> client, Lazy<ServiceConfig> config, Lazy<ServiceCache> cache) {
        return getListener.InstrumentAction(serviceModule.provideService(client, config, cache));
    }
}
