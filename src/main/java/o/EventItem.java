/*
 * Declares an event type that adds no members to BaseEvent.
 */
package o;

public interface EventItem extends BaseEvent {
}
