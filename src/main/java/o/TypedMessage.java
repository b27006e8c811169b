package o;

/**
 * The type MessageTypeProvider names; it holds nothing of its own.
 */
public interface TypedMessage {
}
