package o;

import java.io.Closeable;

/**
 * Per-context store of events awaiting delivery, with delivery outcomes and next call times; must
 * be closed.
 */
public interface PendingEventStore
extends Closeable {
    public int purgeExpired();

    public long nextCallTime(DeliveryContext context);

    public boolean hasPending(DeliveryContext context);

    public void setNextCallTime(DeliveryContext context, long time);

    public Iterable<DeliveryContext> activeContexts();

    public StoredEvent store(DeliveryContext context, EventRecord event);

    public Iterable<StoredEvent> loadBatch(DeliveryContext context);

    public void markFailed(Iterable<StoredEvent> events);

    public void markDelivered(Iterable<StoredEvent> events);
}
