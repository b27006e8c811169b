/*
 * Pairs an event with its transport context and a long id; create returns the StoredEventValue
 * implementation, and the getters read the parts back.
 */
package app;

import com.google.android.datatransport.runtime.EventInternal;
import com.google.android.datatransport.runtime.TransportContext;

public abstract class StoredEvent {

  public static StoredEvent create(long id, TransportContext context,
                                                    EventInternal event) {
    return new StoredEventValue(id, context, event);
  }

  public abstract TransportContext getContext();

  public abstract EventInternal getEventData();

  public abstract long getId();
}
