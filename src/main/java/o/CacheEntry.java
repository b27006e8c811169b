package o;

/**
 * One keyed entry of RefCountedCache: the value it holds and how many holders have acquired it.
 */
public class CacheEntry {
    public int refCount;
    public Object value;
}
