/*
 * Builds a MotionLayout$Model on demand. It reads one value from each of three providers, passes
 * them to the module's provideEventsModel, and runs the result through
 * ProvisionChecks.checkProvided. The static create and provideModel methods let callers build the
 * factory or the model without an existing instance.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;

public final class EventsModelFactory implements ObjectProvider {
    private final EventsModule module;

    @Override
    public Object $values() {
        return createModel();
    }

    private final Provider<EventsSource> fromProvider;
    private final Provider<EventsDependency> dependencyProvider;
    private final Provider<EventsSettings> widgetProvider;
    public EventsModelFactory(EventsModule eventsModule, Provider<EventsSource> from,
            Provider<EventsDependency> dependency, Provider<EventsSettings> widget) {
        module = eventsModule;
        fromProvider = from;
        dependencyProvider = dependency;
        widgetProvider = widget;
    }

    /**
     * The providers are read in the order from, dependency, widget.
     */
    public MotionLayout$Model createModel() {
        return provideModel(module,
                fromProvider.get(),
                dependencyProvider.get(),
                widgetProvider.get());
    }

    public static EventsModelFactory create(EventsModule eventsModule, Provider<EventsSource> from,
            Provider<EventsDependency> dependency, Provider<EventsSettings> widget) {
        return new EventsModelFactory(eventsModule, from, dependency, widget);
    }

    public static MotionLayout$Model provideModel(EventsModule eventsModule, EventsSource from,
            EventsDependency dependency, EventsSettings widget) {
        return ProvisionChecks.checkProvided(
                eventsModule.provideEventsModel(from, dependency, widget));
    }
}
