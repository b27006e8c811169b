package o;

/**
 * The optional attachment an EventData carries; copying an event copies it through $values(),
 * which returns an independent copy (EventData's copy constructor).
 */
public interface EventDataExtra {
    EventDataExtra $values();
}
