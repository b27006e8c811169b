/*
 * Dagger provider methods that assemble the events pipeline from one core client and one events
 * config. ModuleProviderImpl is built from both, DrsDataSourceImpl wraps that provider as the
 * EventsRepository, and a GlobalPropsManager is seeded from the config's common props.
 * EventsMediator combines the repository, props manager and provider, and EventsHandlerImpl wraps
 * the mediator as the IEventsHandler handed to callers. Every provider checks its injected
 * arguments for null before building.
 */
package com.dream.sports.events.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import dagger.Provides;
import events.DrsDataSourceImpl;
import events.EventsHandlerImpl;
import events.EventsMediator;
import events.EventsRepository;
import events.GlobalPropsManager;
import events.IEventsHandler;
import events.ModuleProvider;
import events.ModuleProviderImpl;
import o.ParameterChecks;
import sdk.EventsConfig;

public final class EventsModule {


    private final CoreClient coreClient;
    private final EventsConfig config;

    /**
     * Both arguments are checked for null once here, so the provider methods read the fields
     * without further checks.
     */
    public EventsModule(CoreClient coreClient, EventsConfig config) {

        ParameterChecks.checkNotNullParameter(coreClient, "coreClient");
        ParameterChecks.checkNotNullParameter(config, "config");

        this.coreClient = coreClient;
        this.config = config;
    }

    @Provides
    public final ModuleProvider provideModuleProvider() {
        return new ModuleProviderImpl(this.coreClient, this.config);
    }

    @Provides
    public final EventsRepository provideDrsDataSource(ModuleProvider moduleProvider) {
        ParameterChecks.checkNotNullParameter(moduleProvider, "moduleProvider");
        return new DrsDataSourceImpl(moduleProvider);
    }

    @Provides
    public final EventsMediator provideEventsMediator(EventsRepository drsDataSource, ModuleProvider moduleProvider, GlobalPropsManager eventsGlobalPropsManager) {
        ParameterChecks.checkNotNullParameter(drsDataSource, "drsDataSource");
        ParameterChecks.checkNotNullParameter(moduleProvider, "moduleProvider");
        ParameterChecks.checkNotNullParameter(eventsGlobalPropsManager, "eventsGlobalPropsManager");
        // The mediator's constructor takes the repository, then the props manager, then the
        // provider, which is not the order of this method's parameters.
        return new EventsMediator(drsDataSource, eventsGlobalPropsManager, moduleProvider);
    }

    @Provides
    public final GlobalPropsManager provideEventsGlobalPropsManager(EventsRepository drsDataSource) {
        ParameterChecks.checkNotNullParameter(drsDataSource, "drsDataSource");
        // The configured common props are merged into every event from the start.
        GlobalPropsManager globalPropsManager = new GlobalPropsManager();
        // With no common props configured, the manager starts empty instead of being updated with
        // null.
        if (this.config.getGlobalPropsConfig().getCommonProps() != null) {
            globalPropsManager.update(this.config.getGlobalPropsConfig().getCommonProps());
        }
        return globalPropsManager;
    }

    @Provides
    public final IEventsHandler provideEventsHandler(EventsMediator mediator) {
        ParameterChecks.checkNotNullParameter(mediator, "mediator");
        return new EventsHandlerImpl(mediator);
    }
}
