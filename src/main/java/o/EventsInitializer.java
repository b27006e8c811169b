/*
 * initialize checks both arguments, keeps the config only if it is an EventsConfig, and then runs
 * initEvents. initEvents creates the core component from the context and config and injects its
 * own core client. It then builds the events component from an EventsModule over that client and
 * config, and stores its baseEventService. getBaseEventService is only meaningful after initialize
 * has completed.
 */
package o;

import android.content.Context;

import com.dream.sports.events.di.DaggerEventsComponent;
import com.dream.sports.events.di.EventsComponent;
import com.dream.sports.events.di.EventsModule;
import com.dream.sports.pluggermodule.base.CoreClient;
import com.dream.sports.pluggermodule.di.CoreComponent;
import com.dream.sports.pluggermodule.di.CoreComponentFactory;

import events.EventsMediator;
import sdk.EventsConfig;

/**
 * Builds the core and events components from an EventsConfig and exposes the resulting
 * BaseEventService (the module's EventsMediator). Any of these fields read while unset goes to NullChecks.throwUninitialized.
 */
public final class EventsInitializer implements ModuleInitializer {
    private CoreComponent coreComponent;
    private EventsConfig eventsConfig;
    private EventsMediator baseEventService;

    @Override
    public void initialize(Context context, ModuleConfig config) {
        NullChecks.checkParameterNotNull(context, "context");
        NullChecks.checkParameterNotNull(config, "config");
        // The config must be stored first, because initEvents reads eventsConfig. A config that is
        // not an EventsConfig leaves the field unset, and initEvents then reaches
        // throwUninitialized.
        this.setEventsConfig(config);
        this.initEvents(context);
    }

    private final void initEvents(Context context) {
        CoreComponentFactory.Companion companion = CoreComponentFactory.Companion;
        EventsConfig config = this.eventsConfig;
        EventsComponent eventsComponent = null;
        if (config == null) {
            NullChecks.throwUninitialized("eventsConfig");
            config = null;
        }
        CoreComponent createdComponent = CoreComponentFactory.Companion.create(context, config);
        this.coreComponent = createdComponent;
        if (createdComponent == null) {
            NullChecks.throwUninitialized("daggerCoreComponent");
            createdComponent = null;
        }
        CoreComponent currentComponent = this.coreComponent;
        if (currentComponent == null) {
            NullChecks.throwUninitialized("daggerCoreComponent");
            currentComponent = null;
        }
        // The core component injects into its own coreClient, so the client is complete before it
        // goes into EventsModule.
        createdComponent.inject(currentComponent.coreClient());
        EventsComponent.Builder builder = DaggerEventsComponent.builder();
        CoreComponent coreComponentForClient = this.coreComponent;
        if (coreComponentForClient == null) {
            NullChecks.throwUninitialized("daggerCoreComponent");
            coreComponentForClient = null;
        }
        CoreClient coreClient = coreComponentForClient.coreClient();
        EventsConfig moduleConfig = this.eventsConfig;
        if (moduleConfig == null) {
            NullChecks.throwUninitialized("eventsConfig");
            moduleConfig = null;
        }
        // The events module receives the injected core client and the same config that built the
        // core component.
        EventsComponent builtComponent = builder.eventsModule(new EventsModule(coreClient, moduleConfig)).build();
        if (builtComponent == null) {
            NullChecks.throwUninitialized("daggerEventsComponent");
        } else {
            eventsComponent = builtComponent;
        }
        this.baseEventService = eventsComponent.baseEventService();
    }

    public final EventsMediator getBaseEventService() {
        EventsMediator service = this.baseEventService;
        // Reading the service before initialize has stored it goes to throwUninitialized.
        if (service == null) {
            NullChecks.throwUninitialized("baseEventService");
            service = null;
        }
        return service;
    }

    private final void setEventsConfig(ModuleConfig config) {
        // Other config types are ignored without error, so an earlier EventsConfig, if one was
        // stored, stays in place.
        if (config instanceof EventsConfig) {
            this.eventsConfig = (EventsConfig)config;
        }
    }
}
