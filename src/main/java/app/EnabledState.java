package app;

/**
 * The type MessageBuilder's setEnabled takes; it holds nothing of its own.
 */
public class EnabledState {
}
