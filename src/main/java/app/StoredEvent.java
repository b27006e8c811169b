package app;

public abstract class StoredEvent {

  /**
   * The only factory; instances are always StoredEventValue.
   */
  public static StoredEvent create(long id, EventContext context,
                                                    EventData event) {
    return new StoredEventValue(id, context, event);
  }

  public abstract EventContext getContext();

  public abstract EventData getEventData();

  public abstract long getId();
}
