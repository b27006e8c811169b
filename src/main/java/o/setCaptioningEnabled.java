package o;

/**
 * The target setRepeatMode returns; its class name makes setRepeatMode.TAG. No member is called.
 */
public interface setCaptioningEnabled {
}
