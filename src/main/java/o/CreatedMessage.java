package o;

/**
 * The type MessageFactory names; it holds nothing of its own.
 */
public interface CreatedMessage {
}
