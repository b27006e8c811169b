package o;

import com.bumptech.glide.util.LruCache;

class RecyclingPoolHandler extends LruCache {
    RecyclingPoolHandler(long maxPoolSize) {
        super(maxPoolSize);
    }

    // Evicted keys go back to the key pool.
    @Override
    protected void onItemEvicted(Object key, Object item) {
        recycleKey((KeyedObjectPool.Key) key);
    }

    /**
     * Once recycled, obtain may hand this key out again with new values.
     */
    protected void recycleKey(KeyedObjectPool.Key key) {
        key.recycle();
    }
}
