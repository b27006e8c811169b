package o;

/**
 * Base of the value-change callbacks (ValueCallbackListener).
 */
public interface ValueCallbackBase {
}
