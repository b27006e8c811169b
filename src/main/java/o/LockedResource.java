/*
 * Wraps a Resource in a pooled holder that holds off recycling while it is locked. obtain takes a
 * holder from a thread-safe pool of capacity 20 and locks it. While the holder is locked, recycle
 * only records the request, and unlock later carries it out. The wrapped resource is therefore
 * recycled and the holder returned to the pool only after both calls, in either order. get,
 * getSize and getResourceClass pass through to the wrapped resource.
 */
package o;

import com.bumptech.glide.load.engine.Resource;
import com.bumptech.glide.util.pool.FactoryPools;
import com.bumptech.glide.util.pool.StateVerifier;

public final class LockedResource<Z> implements Resource<Z>, FactoryPools.Poolable {
    private static final androidx.core.util.Pools.Pool<LockedResource<?>> POOL = FactoryPools.threadSafe(20, new FactoryPools.Factory<LockedResource<?>>() {
        @Override
        public LockedResource<?> create() {
            return new LockedResource();
        }
    });
    private boolean isLocked;
    private boolean isReleased;
    private Resource<Z> resource;
    private final StateVerifier stateVerifier = StateVerifier.newInstance();

    LockedResource() {
    }

    public static <Z> LockedResource<Z> obtain(Resource<Z> resourceHandle) {
        LockedResource<Z> lockedResource = (LockedResource) Checks.notNull(POOL.acquire());
        lockedResource.init(resourceHandle);
        return lockedResource;
    }

    private void init(Resource<Z> resourceHandle) {
        this.isReleased = false;
        this.isLocked = true;
        this.resource = resourceHandle;
    }

    private void release() {
        // The reference is dropped before pooling, so an idle pooled holder does not keep the
        // recycled resource reachable.
        this.resource = null;
        POOL.release(this);
    }

    public void unlock() {
        synchronized (this) {
            this.stateVerifier.throwIfRecycled();
            if (this.isLocked) {
                this.isLocked = false;
                // A recycle() that came while locked was deferred and runs now.
                if (this.isReleased) {
                    recycle();
                }
            } else {
                // Unlocking twice is a usage error, because each obtain locks exactly once.
                throw new IllegalStateException("Already unlocked");
            }
        }
    }

    @Override
    public Class<Z> getResourceClass() {
        return this.resource.getResourceClass();
    }

    @Override
    public Z get() {
        return this.resource.get();
    }

    @Override
    public int getSize() {
        return this.resource.getSize();
    }

    @Override
    public void recycle() {
        synchronized (this) {
            this.stateVerifier.throwIfRecycled();
            // The request is recorded first, so a later unlock can see that recycling is still
            // owed.
            this.isReleased = true;
            // While locked, recycle is only recorded; unlock() completes it.
            if (!this.isLocked) {
                this.resource.recycle();
                release();
            }
        }
    }

    @Override
    public StateVerifier getVerifier() {
        return this.stateVerifier;
    }
}
