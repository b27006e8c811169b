package o;

/**
 * The holder of the wrapper type MapFieldSchema.wrap returns; no member is called.
 */
public interface MapEntryLite {
    interface values<A, B> {
    }
}
