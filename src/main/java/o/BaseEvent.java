package o;

/**
 * The type EventItem names; it holds nothing of its own.
 */
public interface BaseEvent {
}
