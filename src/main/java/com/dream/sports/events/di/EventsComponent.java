package com.dream.sports.events.di;

import events.EventsMediator;

/** The events module's graph: its entry is the mediator the events plugin hands events to. */
public interface EventsComponent {
    EventsMediator baseEventService();

    interface Builder {
        Builder eventsModule(EventsModule eventsModule);

        EventsComponent build();
    }
}
