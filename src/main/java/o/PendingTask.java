/*
 * Abstract type whose single member, isReady, each subclass implements to report readiness.
 */
package o;

public abstract class PendingTask {
    public abstract boolean isReady();
}
