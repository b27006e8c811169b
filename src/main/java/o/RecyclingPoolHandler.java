package o;

class RecyclingPoolHandler extends BoundedCache {
    RecyclingPoolHandler(long maxPoolSize) {
        super(maxPoolSize);
    }

    // Evicted keys go back to the key pool.
    @Override
    protected void onItemEvicted(Object key, Object item) {
        recycleKey((ObjectPool.Key) key);
    }

    /**
     * Once recycled, obtain may hand this key out again with new values.
     */
    protected void recycleKey(ObjectPool.Key key) {
        key.recycle();
    }
}
