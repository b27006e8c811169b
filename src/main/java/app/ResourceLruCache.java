package app;

import o.TrustedWebActivityServiceConnection$1;

public class ResourceLruCache extends TrustedWebActivityServiceConnection$1 implements ResourceCache {
    private ResourceCache.EvictionListener listener;

    @Override
    public CachedResource remove(CacheKey key) {
        return (CachedResource)super.Instrument(key);
    }

    @Override
    public CachedResource put(CacheKey key, CachedResource resource) {
        return (CachedResource)super.values(key, resource);
    }

    @Override
    protected void $values(Object key, Object value) {
        onResourceEvicted((CachedResource)value);
    }

    @Override
    protected int InstrumentAction(Object item) {
        return sizeOf((CachedResource)item);
    }

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public void setRemovedListener(ResourceCache.EvictionListener removedListener) {
        listener = removedListener;
    }

    protected void onResourceEvicted(CachedResource<?> resource) {
        ResourceCache.EvictionListener evictionListener = listener;
        if (evictionListener != null && resource != null) {
            evictionListener.onEvicted(resource);
        }
    }

    protected int sizeOf(CachedResource<?> resource) {
        if (resource == null) {
            return super.InstrumentAction(null);
        } else {
            return resource.size();
        }
    }

    // From level 40 the cache is cleared; from 20, or at 15, its size is halved.
    @Override
    public void trimMemory(int i) {
        if (i >= 40) {
            Instrument();
        } else if (i >= 20 || i == 15) {
            valueOf(valueOf() / 2L);
        }

    }
}
