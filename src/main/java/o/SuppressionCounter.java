/*
 * Abstract base with a per-instance int counter that starts at zero, grows by one on each
 * increment and is read by getCount.
 */
package o;

public abstract class SuppressionCounter implements NotificationCompat$BubbleMetadata$Api29Impl {

    private int count = 0;

    public void increment() {
        count++;
    }

    public int getCount() {
        return count;
    }

}
