/*
 * Tracks resources in use per key, each through a ResourceRef: a weak reference on one shared
 * queue that may also hold the resource's underlying data. activate stores a ref and releases any
 * ref it replaces, deactivate removes and releases one, and get returns the live resource or
 * cleans up an entry whose resource was collected. A loop started by the constructor takes
 * collected refs off the queue and passes each to cleanupRef. cleanupRef drops the entry and hands
 * any still-held data, re-wrapped, to the release listener, so setListener has to run before that
 * happens.
 */
package o;

import java.lang.ref.ReferenceQueue;
import java.lang.ref.WeakReference;
import java.util.HashMap;
import java.util.Map;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.ThreadFactory;

final class ActiveResourceTracker
{
    /**
     * Guarded by this object's monitor in every method here, since the queue thread and callers
     * both reach it.
     */
    final Map<ResourceKey, ResourceRef> activeResources;
    /**
     * Copied into each ResourceRef; when false no ref keeps data, so cleanupRef never reaches the
     * listener.
     */
    private final boolean isEnabled;
    private volatile boolean isShutdown;
    private CachedResource.ReleaseListener listener;
    private volatile ResourceListener resourceListener;
    /**
     * Collected refs land here; the clear() call in release does not enqueue a ref.
     */
    private final ReferenceQueue<CachedResource<?>> resourceQueue;
    
    ActiveResourceTracker(final boolean isEnabled) {
        this(isEnabled, Executors.newSingleThreadExecutor(new ThreadFactory() {
            @Override
            public Thread newThread(final Runnable runnable) {
                return new Thread(new PriorityRunnable(runnable), "glide-active-resources");
            }
        }));
    }
    
    ActiveResourceTracker(final boolean isEnabled, final Executor executor) {
        this.activeResources = new HashMap<ResourceKey, ResourceRef>();
        this.resourceQueue = new ReferenceQueue<CachedResource<?>>();
        this.isEnabled = isEnabled;
        // Started only after the map and queue are set, because the loop uses them at once and
        // keeps the executor's thread busy.
        executor.execute(new Runnable() {
            @Override
            public void run() {
                ActiveResourceTracker.this.cleanReferenceQueue();
            }
        });
    }
    
    void setListener(final CachedResource.ReleaseListener listener) {
        synchronized (listener) {
            synchronized (this) {
                this.listener = listener;
            }
        }
    }
    
    void activate(final ResourceKey key, final CachedResource<?> cachedResource) {
        synchronized (this) {
            final ResourceRef resourceRef = new ResourceRef(key, cachedResource, this.resourceQueue, this.isEnabled);
            // Releasing a replaced ref drops its data, so that ref cannot reach the listener.
            final ResourceRef resourceRef2 = this.activeResources.put(key, resourceRef);
            if (resourceRef2 != null) {
                resourceRef2.release();
            }
        }
    }
    
    void deactivate(final ResourceKey key) {
        synchronized (this) {
            final ResourceRef resourceRef = this.activeResources.remove(key);
            if (resourceRef != null) {
                resourceRef.release();
            }
        }
    }
    
    /**
     * Returns null for an unknown key or a collected resource; a collected one is cleaned up here,
     * while this monitor is held.
     */
    CachedResource<?> get(final ResourceKey key) {
        synchronized (this) {
            final ResourceRef resourceRef = this.activeResources.get(key);
            if (resourceRef == null) {
                return null;
            }
            final CachedResource cachedResource = (CachedResource)resourceRef.get();
            if (cachedResource == null) {
                this.cleanupRef(resourceRef);
            }
            return cachedResource;
        }
    }
    
    void cleanupRef(final ResourceRef resourceRef) {
        synchronized (this) {
            this.activeResources.remove(resourceRef.key);
            if (!resourceRef.isCacheable || resourceRef.resource == null) {
                return;
            }
        }
        final CachedResource<?> cachedResource = new CachedResource<>(resourceRef.resource, true, false, resourceRef.key, this.listener);
        this.listener.onResourceReleased(resourceRef.key, cachedResource);
    }
    
    void cleanReferenceQueue() {
        while (!this.isShutdown) {
            try {
                // Blocks until a ref is enqueued; the cast holds because only ResourceRefs are
                // built with this private queue.
                this.cleanupRef((ResourceRef)this.resourceQueue.remove());
                final ResourceListener resourceListener = this.resourceListener;
            }
            catch (InterruptedException ex) {
                // Restores the interrupt flag; the loop goes on while isShutdown is false.
                Thread.currentThread().interrupt();
            }
        }
    }
    
    interface ResourceListener
    {
    }
    
    /**
     * Holds the data strongly when cacheable and enabled, so the data outlives the collected
     * wrapper and can be handed on.
     */
    static final class ResourceRef extends WeakReference<CachedResource<?>>
    {
        final ResourceKey key;
        final boolean isCacheable;
        ResourceData<?> resource;
        
        ResourceRef(final ResourceKey key, final CachedResource<?> cachedResource, final ReferenceQueue<? super CachedResource<?>> referenceQueue, final boolean b) {
            super(cachedResource, referenceQueue);
            this.key = Checks.checkNotNull(key);
            ResourceData<?> data;
            if (cachedResource.isCacheable() && b) {
                data = Checks.checkNotNull(cachedResource.getResource());
            }
            else {
                data = null;
            }
            this.resource = data;
            this.isCacheable = cachedResource.isCacheable();
        }
        
        void release() {
            this.resource = null;
            this.clear();
        }
    }
}
