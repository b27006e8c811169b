package o;

/**
 * The type of o.PaymentTracker's INSTANCE; no caller names a member of it.
 */
public interface TrackingTarget {
}
