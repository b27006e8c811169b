/*
 * Adapts NetworkModule to the ValueSupplier interface: get and getEventDataProvider both go
 * through the static provideEventDataProvider, which forwards to the module.
 */
package core;

import com.app.dream11.di.module.NetworkModule;
import com.app.dream11.model.IEventDataProvider;

import o.ValueSupplier;

public final class EventDataProviderSupplier implements ValueSupplier {
    private final NetworkModule module;

    public EventDataProviderSupplier(NetworkModule module) {
        this.module = module;
    }

    public IEventDataProvider getEventDataProvider() {
        return provideEventDataProvider(module);
    }

    /**
     * Factory equivalent to the constructor; the module is stored without a null check.
     */
    public static EventDataProviderSupplier of(NetworkModule module) {
        return new EventDataProviderSupplier(module);
    }

    public static IEventDataProvider provideEventDataProvider(NetworkModule instance) {
        // No instance is kept here; every call asks the module.
        return instance.provideEventDataProvider();
    }

    @Override
    public Object get() {
        return getEventDataProvider();
    }
}
