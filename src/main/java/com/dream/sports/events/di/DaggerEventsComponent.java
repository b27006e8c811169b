/*
 * Builds the events graph once, in the constructor. The module's ModuleProvider feeds
 * drsDataSource. Both of them, with a global-props manager made from that same data source, go
 * into the single EventsMediator that baseEventService returns on every call. Callers chain
 * builder(), eventsModule(...), build().
 */
package com.dream.sports.events.di;

import events.EventsMediator;
import events.EventsRepository;
import events.ModuleProvider;

/**
 * EventsComponent over EventsModule, as Dagger would build it (its processor does not run in this
 * build). The graph is made once: one mediator per component.
 */
public final class DaggerEventsComponent implements EventsComponent {
    private final EventsMediator eventsMediator;

    private DaggerEventsComponent(EventsModule module) {
        ModuleProvider moduleProvider = module.provideModuleProvider();
        // This one data source object is passed to both the global-props manager and the mediator,
        // so the two share it.
        EventsRepository drsDataSource = module.provideDrsDataSource(moduleProvider);
        eventsMediator = module.provideEventsMediator(drsDataSource, moduleProvider,
                module.provideEventsGlobalPropsManager(drsDataSource));
    }

    public static EventsComponent.Builder builder() {
        return new Builder();
    }

    @Override
    public EventsMediator baseEventService() {
        return eventsMediator;
    }

    private static final class Builder implements EventsComponent.Builder {
        private EventsModule eventsModule;

        @Override
        public EventsComponent.Builder eventsModule(EventsModule eventsModule) {
            // A null module fails here, at the call that passed it, rather than later in build.
            if (eventsModule == null) {
                throw new NullPointerException("eventsModule");
            }
            this.eventsModule = eventsModule;
            return this;
        }

        @Override
        public EventsComponent build() {
            // Calling build before eventsModule throws, naming the module class. Each build call
            // makes a new component and so a new mediator.
            if (eventsModule == null) {
                throw new IllegalStateException(EventsModule.class.getCanonicalName() + " must be set");
            }
            return new DaggerEventsComponent(eventsModule);
        }
    }
}
