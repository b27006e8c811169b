/*
 * Plugin front end for events: each public method null-checks its arguments, writes a debug log
 * line, then forwards to the injected EventsMediator. Any Exception thrown by the mediator is
 * caught and logged as an error rather than rethrown, while failed null checks run before the try
 * and still propagate to the caller.
 */
package o;

import com.dream.sports.events.IEventCallback;
import com.dream.sports.pluggermodule.PluggerLog;

import java.util.HashMap;

public final class EventsPlugin extends BasePlugin {
    private final EventsMediator eventsMediator;

    /**
     * Built by the injector with the mediator it delegates to; a null mediator is rejected.
     */
    @InjectConstructor
    public EventsPlugin(EventsMediator eventsMediator) {
        super();
        Preconditions.checkNotNullParameter(eventsMediator, "eventsMediator");
        this.eventsMediator = eventsMediator;
    }

    @Override
    public void fireEvent(EventData event) {
        Preconditions.checkNotNullParameter(event, "event");
        PluggerLog.Companion logger = PluggerLog.Companion;
        // Unlike the other two methods, this tags the debug line with "PlugEvents" rather than the
        // plugin instance.
        PluggerLog.Companion.debug("PlugEvents", Preconditions.describe("fireEvent", event));
        try {
            eventsMediator.dispatch(event);
        } catch (Exception e) {
            PluggerLog.Companion logger1 = PluggerLog.Companion;
            PluggerLog.Companion.error(this, e);
        }
    }

    @Override
    public void addGlobalProps(HashMap<String, Object> map) {
        Preconditions.checkNotNullParameter(map, "map");
        PluggerLog.Companion logger = PluggerLog.Companion;
        PluggerLog.Companion.debug(this, Preconditions.describe("addGlobalProps: ", map));
        try {
            eventsMediator.addGlobalProps(map);
        } catch (Exception e) {
            PluggerLog.Companion logger1 = PluggerLog.Companion;
            PluggerLog.Companion.error(this, e);
        }
    }

    @Override
    public void fireEventToDestinations(EventData event, IEventCallback callback) {
        Preconditions.checkNotNullParameter(event, "event");
        Preconditions.checkNotNullParameter(callback, "callback");
        PluggerLog.Companion logger = PluggerLog.Companion;
        PluggerLog.Companion.debug(this, Preconditions.describe("fireEventToDestinations ", event));
        try {
            eventsMediator.dispatch(event, callback);
        } catch (Exception e) {
            PluggerLog.Companion logger1 = PluggerLog.Companion;
            PluggerLog.Companion.error(this, e);
        }
    }
}
