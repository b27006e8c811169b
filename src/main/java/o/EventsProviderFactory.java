/*
 * Supplies an EventsHandler by taking an AppNavigationHandler from its provider and passing it to
 * the module's provideEventsHandler. The result goes through ProvisionChecks.checkProvided before
 * it is returned. getValue goes through get, so every call asks both the provider and the module
 * again.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;

public final class EventsProviderFactory implements ValueSupplier {
    private final EventsModule module;
    private final Provider<AppNavigationHandler> provider;

    @Override
    public Object getValue() {
        return get();
    }

    public EventsProviderFactory(EventsModule module, Provider<AppNavigationHandler> provider) {
        this.module = module;
        this.provider = provider;
    }

    public EventsHandler get() {
        return provideFor(this.module, this.provider.get());
    }

    public static EventsProviderFactory create(EventsModule module, Provider<AppNavigationHandler> provider) {
        return new EventsProviderFactory(module, provider);
    }

    public static EventsHandler provideFor(EventsModule instance, AppNavigationHandler appNavigationHandler) {
        return ProvisionChecks.checkProvided(instance.provideEventsHandler(appNavigationHandler));
    }
}
