/*
 * create wraps a CoreModule, and get forwards every request to its provideServiceProvider, keeping
 * no ServiceProvider of its own between calls.
 */
package o;

import com.app.dream11.di.CoreModule;

import javax.inject.Provider;

import common.ServiceProvider;

/**
 * The core graph's factory for CoreModule's third provider method, provideServiceProvider.
 */
public final class CoreModuleProvideSpHandlerFactory implements Provider<ServiceProvider> {
    private final CoreModule module;

    private CoreModuleProvideSpHandlerFactory(CoreModule module) {
        this.module = module;
    }

    public static CoreModuleProvideSpHandlerFactory create(CoreModule module) {
        return new CoreModuleProvideSpHandlerFactory(module);
    }

    @Override
    public ServiceProvider get() {
        // Any caching of the ServiceProvider happens in the module's method, not here.
        return module.provideServiceProvider();
    }
}
