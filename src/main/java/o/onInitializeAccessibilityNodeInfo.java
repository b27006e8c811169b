package o;

/**
 * The session a TransportChannel hands out; ProgressTracker takes its Listener. No member is called.
 */
public interface onInitializeAccessibilityNodeInfo {
    interface Listener {
    }
}
