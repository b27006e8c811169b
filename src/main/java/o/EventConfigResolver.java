/*
 * Decides, for one event and one tracker, whether the event should be sent and with which payload,
 * wrapping the answer in an EventConfig of a flag and an event. An allow list of tracker names is
 * checked first and lets the event through unchanged. Otherwise the per-event config is found by
 * the event name with spaces removed. A disabled event or a disabled integration yields false with
 * no event. An enabled matching integration yields a copy without its disabled properties. Every
 * unresolved case yields true with the original event.
 */
package o;

import com.app.dream11.integration.EventTracker;
import com.app.dream11.model.EventCategory;
import com.app.dream11.model.EventConfig;
import com.app.dream11.model.Events;
import com.app.dream11.model.Integrations;
import com.app.dream11.model.NewEvents;
import com.app.dream11.model.Properties;

import java.io.Serializable;
import java.util.Iterator;
import java.util.List;
import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

import kotlin.jvm.internal.TypeIntrinsics;
import kotlin.text.StringsKt;

public final class EventConfigResolver {
    public static final EventConfigResolver INSTANCE = new EventConfigResolver();

    private EventConfigResolver() {
    }

    /**
     * A tracker whose enum name is in the list bypasses the config entirely. A null list, or a
     * tracker not in the list, falls through to resolveConfig.
     */
    public static EventConfig resolveConfigWithAllowList(NewEvents event, ConcurrentHashMap<String, Events> eventConfig, EventTracker eventServiceName, List<String> allowedEventsForFireBase) {
        if (allowedEventsForFireBase != null) {
            if (allowedEventsForFireBase.contains(eventServiceName.name())) {
                return new EventConfig(true, event);
            }
            return resolveConfig(event, eventConfig, eventServiceName);
        }
        return resolveConfig(event, eventConfig, eventServiceName);
    }

    public static EventConfig resolveConfig(NewEvents event, ConcurrentHashMap<String, Events> eventConfig, EventTracker eventServiceName) {
        // A null event or a null event name skips the lookup and returns true with the event as
        // passed, which may be null.
        if ((event != null ? event.getEventName() : null) != null) {
            String eventName;
            // Config entries are keyed by the event name without spaces.
            String eventKey = (event == null || (eventName = event.getEventName()) == null) ? null : StringsKt.replace(eventName, " ", "", false);
            // A null config map or a missing key leaves events null and falls through to the
            // enabled default.
            Events events = (eventKey == null || eventConfig == null) ? null : eventConfig.get(eventKey);
            if (events != null) {
                // Only an explicit false disables the event. A null enabled flag does not match
                // false, so such an event is treated as enabled.
                if (Checks.areEqual(events.getEnabled(), Boolean.valueOf(false))) {
                    return new EventConfig(events.getEnabled().booleanValue(), null);
                }
                List<Integrations> integrations = events.getIntegrations();
                Integrations integration = null;
                if (integrations != null) {
                    Iterator<Integrations> iterator = integrations.iterator();
                    while (iterator.hasNext()) {
                        Integrations next = iterator.next();
                        // Integration names are compared to the tracker's toString ignoring case,
                        // and the first match wins.
                        if (StringsKt.equals(next.getName(), eventServiceName.toString(), true)) {
                            integration = next;
                            break;
                        }
                    }
                }
                if (integration != null) {
                    // The same explicit-false rule applies per integration, so a null enable flag
                    // counts as enabled.
                    if (Checks.areEqual(integration.getEnable(), Boolean.valueOf(false))) {
                        return new EventConfig(integration.getEnable().booleanValue(), null);
                    }
                    return new EventConfig(true, withProperties(event, integration.getProperties()));
                }
            }
            // Covers a config entry with no integration for this tracker, or one with a null
            // integration list.
            return new EventConfig(true, event);
        }
        return new EventConfig(true, event);
    }

    // Copies the event, leaving out properties that the integration disables.
    private static NewEvents withProperties(NewEvents event, List<Properties> integratedProperties) {
        String str;
        EventCategory eventCategory = null;
        if (event != null) {
            str = event.getEventName();
        } else {
            str = null;
        }
        if (event != null) {
            eventCategory = event.getCategory();
        }
        // The copy keeps only the name and category. Properties are re-added below from the
        // filtered map.
        NewEvents newEvents = new NewEvents(str, eventCategory);
        Map<String, Object> propertiesMap = event != null ? event.getPropertiesMap() : null;
        if (integratedProperties != null) {
            for (Properties properties : integratedProperties) {
                // Only properties explicitly set to false are removed by name. Properties not
                // listed in the config are kept.
                if (Checks.areEqual(properties.getEnabled(), Boolean.valueOf(false)) && propertiesMap != null) {
                    String propertyName = properties.getPropertyName();
                    TypeIntrinsics.asMutableMap(propertiesMap).remove(propertyName);
                }
            }
        }
        if (propertiesMap != null) {
            for (Map.Entry entry : propertiesMap.entrySet()) {
                // Each surviving value is stored as its toString result, so a number 5 becomes the
                // string "5" in the copy.
                newEvents.addProperty((String) entry.getKey(), (Serializable) entry.getValue().toString());
            }
        }
        return newEvents;
    }
}
