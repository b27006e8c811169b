package common;

import java.util.HashMap;

/**
 * Where the React side sends the events it tracks.
 */
public interface TrackingListener {
    void trackEvent(String eventName, HashMap<String, Object> attributes);
}
