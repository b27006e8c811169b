package o;

/**
 * The type StopCallbackProvider names; it holds nothing of its own.
 */
public interface StopCallback {
}
