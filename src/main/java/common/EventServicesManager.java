package common;

/**
 * Owns the event pipeline of the in-house tracker.
 */
public interface EventServicesManager {
    EventQueue getEventQueue();
}
