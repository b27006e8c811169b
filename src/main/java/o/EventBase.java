package o;

/**
 * The base class ScheduledEvent names; it holds nothing of its own.
 */
public abstract class EventBase {
}
