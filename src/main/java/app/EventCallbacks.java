/*
 * Contract for reporting a named event with attributes and a source, passing a ResponseCallback
 * along.
 */
package app;

import java.util.Map;

public interface EventCallbacks {
    void onEvent(String eventName, Map attributes, String source, ResponseCallback callback);
}
