package o;

/** The interface o.SuppressionCounter implements; it declares no members. */
public interface NotificationCompat$BubbleMetadata$Api29Impl {
}
