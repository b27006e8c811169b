package app;

/**
 * The type MessageBuilder's setSenderId takes; it holds nothing of its own.
 */
public class SenderId {
}
