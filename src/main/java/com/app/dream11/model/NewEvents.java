/*
 * An analytics event with a fixed name and category, whose properties are gathered in a HashMap;
 * addProperty returns this, so calls chain. getPropertiesMap and the AnalyticsEvent getProperties
 * return the same live map, not a copy, so a later change shows through both.
 */
package com.app.dream11.model;

import java.util.HashMap;
import java.util.Map;

/** An analytics event: its name, category and properties, built up by chained addProperty calls. */
public class NewEvents implements o.AnalyticsEvent {

    private final String eventName;
    private final EventCategory category;
    private final Map<String, Object> propertiesMap = new HashMap<>();

    public NewEvents(String eventName) {
        this(eventName, EventCategory.$UNKNOWN);
    }

    public NewEvents(String eventName, EventCategory category) {
        this.eventName = eventName;
        this.category = category;
    }

    /**
     * A repeated key replaces the earlier value; HashMap accepts a null key and null values.
     */
    public NewEvents addProperty(String key, Object value) {
        propertiesMap.put(key, value);
        return this;
    }

    public String getEventName() {
        return eventName;
    }

    public EventCategory getCategory() {
        return category;
    }

    public Map<String, Object> getPropertiesMap() {
        return propertiesMap;
    }

    @Override
    public Map<String, Object> getProperties() {
        return propertiesMap;
    }

    @Override
    public String toString() {
        return "NewEvents(eventName=" + eventName + ", category=" + category + ", properties=" + propertiesMap + ')';
    }
}
