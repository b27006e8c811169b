package o;

import java.util.Queue;
import com.bumptech.glide.util.LruCache;
import com.bumptech.glide.util.Util;

/**
 * Cache keyed by item, width and height. Keys come from a static pool shared by every KeyedObjectPool,
 * so each lookup avoids allocating one.
 */
public class KeyedObjectPool<A, B>
{
  private final LruCache<KeyedObjectPool.Key<A>, B> cache;

  public KeyedObjectPool()
  {
    this(250L);
  }

  public KeyedObjectPool(long maxPoolSize)
  {
    cache = new RecyclingPoolHandler(maxPoolSize);
  }

  public B get(A a, int width, int height)
  {
    Key<A> key = Key.obtain(a, width, height);
    B result = cache.get(key);
    // The lookup key goes back to the pool straight away and must not be used after this.
    key.recycle();
    return result;
  }

  public void put(A a, int width, int height, B b)
  {
    Key<A> key = Key.obtain(a, width, height);
    // The key is not recycled here, because the cache now holds it. It returns to the pool when
    // RecyclingPoolHandler sees it evicted.
    cache.put(key, b);
  }

  static final class Key<T>
  {
    private T item;

    private int first;

    private int second;

    private static final Queue<Key<?>> POOL = Util.createQueue(0);

    static <T> Key<T> obtain(T item, int width, int height)
    {
      Key<T> key;

      // POOL is shared across all threads and pools, so every access holds its lock.
      synchronized (POOL)
      {
        key = (Key<T>) POOL.poll();
      }

      if (key == null)
        key = new Key<>();

      key.set(item, width, height);

      return key;
    }

    private Key()
    {
    }

    private void set(T item, int width, int height)
    {
      this.item = item;
      first = width;
      second = height;
    }

    public void recycle()
    {
      synchronized (POOL)
      {
        POOL.offer(this);
      }
    }

    @Override
    public boolean equals(Object o)
    {
      // item must not be null. Both equals and hashCode call methods on it.
      if (o instanceof Key) {
        Key<T> key = (Key<T>) o;
        return first == key.first
          && second == key.second
          && item.equals(key.item);
      }

      return false;
    }

    @Override
    public int hashCode()
    {
      // Example: width 2, height 3, item hash 5 gives (3 * 31 + 2) * 31 + 5 = 2950.
      return (second * 31 + first) * 31 + item.hashCode();
    }
  }
}
