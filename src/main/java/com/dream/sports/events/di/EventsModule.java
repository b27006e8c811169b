package com.dream.sports.events.di;

import com.dream.sports.pluggermodule.base.CoreClient;

import o.ConfigSource;
import o.DrsDataSourceImpl;
import o.EventsConfig;
import o.EventsGlobalPropsManager;
import o.EventsHandlerImpl;
import o.EventsMediator;
import o.IDrsDataSource;
import o.IEventsHandler;
import o.IModuleProvider;
import o.ModuleProviderImpl;
import o.ParameterChecks;
import o.Provides;

/**
 * Wires the events graph: the module provider feeds the data source, the data source feeds the
 * global props manager and mediator, and the mediator backs the handler.
 */
public final class EventsModule {


    private final CoreClient coreClient;
    private final EventsConfig config;

    /**
     * Both arguments are required, so a null fails here rather than at the first provision.
     */
    public EventsModule(CoreClient coreClient, EventsConfig config) {

        ParameterChecks.checkNotNullParameter(coreClient, "coreClient");
        ParameterChecks.checkNotNullParameter(config, "config");

        this.coreClient = coreClient;
        this.config = config;
    }

    @Provides
    public final IModuleProvider provideModuleProvider() {
        return (IModuleProvider) new ModuleProviderImpl(this.coreClient, (ConfigSource) this.config);
    }

    @Provides
    public final IDrsDataSource provideDrsDataSource(IModuleProvider moduleProvider) {
        ParameterChecks.checkNotNullParameter(moduleProvider, "moduleProvider");
        return (IDrsDataSource) new DrsDataSourceImpl(moduleProvider);
    }

    @Provides
    public final EventsMediator provideEventsMediator(IDrsDataSource drsDataSource, IModuleProvider moduleProvider, EventsGlobalPropsManager eventsGlobalPropsManager) {
        ParameterChecks.checkNotNullParameter(drsDataSource, "drsDataSource");
        ParameterChecks.checkNotNullParameter(moduleProvider, "moduleProvider");
        ParameterChecks.checkNotNullParameter(eventsGlobalPropsManager, "eventsGlobalPropsManager");
        // The constructor order differs from the parameter order: the props manager comes second
        // and the module provider last.
        return new EventsMediator(drsDataSource, eventsGlobalPropsManager, moduleProvider);
    }

    @Provides
    public final EventsGlobalPropsManager provideEventsGlobalPropsManager(IDrsDataSource drsDataSource) {
        ParameterChecks.checkNotNullParameter(drsDataSource, "drsDataSource");
        return new EventsGlobalPropsManager(drsDataSource, (ConfigSource) this.config);
    }

    @Provides
    public final IEventsHandler provideEventsHandler(EventsMediator mediator) {
        ParameterChecks.checkNotNullParameter(mediator, "mediator");
        return (IEventsHandler) new EventsHandlerImpl(mediator);
    }
}
