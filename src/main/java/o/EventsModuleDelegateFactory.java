/*
 * Dependency-injection factory that builds an EventsDelegate by passing a MotionLayout$Model to
 * EventsModule.provideDelegate. Each get call fetches a fresh model from the provider, so repeated
 * calls may build different delegates. The generic $values entry point only forwards to get.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;

public final class EventsModuleDelegateFactory implements ObjectProvider {
    private final EventsModule module;
    private final Provider<MotionLayout$Model> detailBannerModelProvider;

    @Override
    public Object $values() {
        return get();
    }

    public EventsModuleDelegateFactory(EventsModule module, Provider<MotionLayout$Model> detailBannerModelProvider) {
        this.module = module;
        this.detailBannerModelProvider = detailBannerModelProvider;
    }

    public EventsDelegate get() {
        return provideDetailBannerDelegate(module, detailBannerModelProvider.get());
    }

    public static EventsModuleDelegateFactory create(EventsModule module, Provider<MotionLayout$Model> detailBannerModelProvider) {
        return new EventsModuleDelegateFactory(module, detailBannerModelProvider);
    }

    /**
     * The static form lets callers that already hold a model build the delegate without creating a
     * factory. The module's result goes through ProvisionChecks.requireProvided before it is
     * returned.
     */
    public static EventsDelegate provideDetailBannerDelegate(EventsModule module, MotionLayout$Model model) {
        return ProvisionChecks.requireProvided(module.provideDelegate(model));
    }
}
