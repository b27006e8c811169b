package o;

import java.util.Map;

/**
 * An analytics event model that hands over its properties. The renaming gave the one method a
 * different name in each model (getProperties, toProperties, toMap, ...); each name here falls
 * through to the next, so a model that overrides any one of them answers all of them.
 */
public interface AnalyticsEvent {

    default Map<String, Object> getProperties() {
        return toProperties();
    }

    default Map<String, Object> toProperties() {
        return toMap();
    }

    default Map<String, Object> toMap() {
        return properties();
    }

    default Map<String, Object> properties() {
        return toEventProperties();
    }

    default Map<String, Object> toEventProperties() {
        return toAnalyticsMap();
    }

    default Map<String, Object> toAnalyticsMap() {
        return getParams();
    }

    default Map<String, Object> getParams() {
        return getParameters();
    }

    default Map<String, Object> getParameters() {
        return getProperties();
    }
}
