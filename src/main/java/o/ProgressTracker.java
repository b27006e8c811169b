/*
 * Reports a float progress from current and total values, keeping a resettable timestamp and a
 * listener.
 */
package o;

public interface ProgressTracker {
    long getTimestamp();

    void setTimestamp(long ts);

    void reset();

    void setListener(onInitializeAccessibilityNodeInfo.Listener listener);

    float getProgress(long current, long total);
}
