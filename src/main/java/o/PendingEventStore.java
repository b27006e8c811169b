/*
 * Declares a closeable store of persisted transport events kept per TransportContext. Callers
 * store events, load batches, mark them delivered or failed, purge expired ones, and track each
 * context's next call time and pending state.
 */
package o;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;
import com.google.android.datatransport.runtime.scheduling.persistence.PersistedEvent;

import java.io.Closeable;

public interface PendingEventStore
extends Closeable {
    public int purgeExpired();

    public long nextCallTime(TransportContext context);

    public boolean hasPending(TransportContext context);

    public void setNextCallTime(TransportContext context, long time);

    public Iterable<TransportContext> activeContexts();

    public PersistedEvent store(TransportContext context, EventInternal event);

    public Iterable<PersistedEvent> loadBatch(TransportContext context);

    public void markFailed(Iterable<PersistedEvent> events);

    public void markDelivered(Iterable<PersistedEvent> events);
}
