/*
 * Adapts Glide's generic LruCache to the MemoryCache interface, with keys typed as Key and values
 * as Resource. Each entry's size is taken from the resource's own getSize. Entries the cache drops
 * are passed to the listener set through setResourceRemovedListener. trimMemory clears or halves
 * the cache depending on the memory level it receives.
 */
package app;

import com.bumptech.glide.load.Key;
import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.load.engine.cache.MemoryCache;
import com.bumptech.glide.util.LruCache;

public class ResourceLruCache extends LruCache implements MemoryCache {
    /**
     * Stays null until it is set, and until then dropped resources are not reported to anyone.
     */
    private MemoryCache.ResourceRemovedListener listener;

    @Override
    public Resource remove(Key key) {
        return (Resource)super.remove(key);
    }

    @Override
    public Resource put(Key key, Resource resource) {
        return (Resource)super.put(key, resource);
    }

    @Override
    protected void onItemEvicted(Object key, Object value) {
        // LruCache calls this for entries it drops, and it passes them on to the listener.
        onResourceEvicted((Resource)value);
    }

    @Override
    protected int getSize(Object item) {
        return sizeOf((Resource)item);
    }

    public ResourceLruCache(long size) {
        super(size);
    }

    @Override
    public void setResourceRemovedListener(MemoryCache.ResourceRemovedListener removedListener) {
        listener = removedListener;
    }

    protected void onResourceEvicted(Resource<?> resource) {
        MemoryCache.ResourceRemovedListener evictionListener = listener;
        if (evictionListener != null && resource != null) {
            evictionListener.onResourceRemoved(resource);
        }
    }

    protected int sizeOf(Resource<?> resource) {
        if (resource == null) {
            // A null item falls back to LruCache's default size instead of dereferencing it.
            return super.getSize(null);
        } else {
            return resource.getSize();
        }
    }

    // From level 40 the cache is cleared; from 20, or at 15, its size is halved.
    @Override
    public void trimMemory(int i) {
        if (i >= 40) {
            clearMemory();
        } else if (i >= 20 || i == 15) {
            // This trims the current contents, not the maximum size. With a 100 MB maximum, the
            // contents shrink to 50 MB. Levels below 15, and levels 16 to 19, change nothing.
            trimToSize(getMaxSize() / 2L);
        }

    }
}
