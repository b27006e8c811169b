/*
 * Builds a dependency graph from an EventsModule and exposes the resulting drawPathRelative. A
 * caller gets a Builder from builder(), supplies the module with setModule or $values, and then
 * calls the Builder's Instrument(), which passes the module to getListener.InstrumentAction and
 * constructs the factory. initialize chains the providers: providerOne feeds providerTwo, both
 * feed an unnamed intermediate provider, and trackerProvider is built from all of them. Each
 * provider is wrapped by onItemRangeRemoved.InstrumentAction, and the outer Instrument() asks
 * trackerProvider for its value.
 */
package o;

import com.dream.sports.events.di.EventsModule;

import javax.inject.Provider;

public final class EventsTrackerFactory implements MotionLayout$MotionTracker {
    private Provider<EventsModuleProvider> providerOne;
    private Provider<initFrom> providerTwo;
    private Provider<drawPathRelative> trackerProvider;

    /**
     * The unused byte parameter only gives Builder a constructor that differs in signature from
     * the private one.
     */
    EventsTrackerFactory(EventsModule eventsModule, byte b) {
        this(eventsModule);
    }

    static final class Builder implements MotionLayout$MotionTracker.values {
        private EventsModule module;

        private Builder() {
        }

        Builder(byte b) {
            this();
        }

        @Override
        public final MotionLayout$MotionTracker.values $values(EventsModule eventsModule) {
            return setModule(eventsModule);
        }

        @Override
        public final MotionLayout$MotionTracker Instrument() {
            getListener.InstrumentAction(this.module, EventsModule.class);
            return new EventsTrackerFactory(this.module, (byte) 0);
        }

        public final Builder setModule(EventsModule eventsModule) {
            // setModule stores the result of getListener.valueOf rather than the argument
            // directly, and returns this so calls can be chained.
            this.module = getListener.valueOf(eventsModule);
            return this;
        }
    }

    private EventsTrackerFactory(EventsModule eventsModule) {
        initialize(eventsModule);
    }

    public static MotionLayout$MotionTracker.values builder() {
        return new Builder((byte) 0);
    }

    private void initialize(EventsModule eventsModule) {
        // The order matters: providerTwo needs providerOne, the unnamed provider needs
        // providerTwo, and trackerProvider needs all three, so they are built from top to bottom.
        this.providerOne = onItemRangeRemoved.InstrumentAction(MotionLayout$MyTracker.valueOf(eventsModule));
        this.providerTwo = onItemRangeRemoved.InstrumentAction(reEvaluateState.$values(eventsModule, this.providerOne));
        Provider provider = onItemRangeRemoved.InstrumentAction(getYVelocity.InstrumentAction(eventsModule, this.providerTwo));
        this.trackerProvider = onItemRangeRemoved.InstrumentAction(addMovement.InstrumentAction(eventsModule, onItemRangeRemoved.InstrumentAction(setMeasuredId.InstrumentAction(eventsModule, this.providerTwo, this.providerOne, provider))));
    }

    @Override
    public final drawPathRelative Instrument() {
        return this.trackerProvider.$values();
    }
}
