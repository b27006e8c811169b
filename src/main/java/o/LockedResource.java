package o;

public final class LockedResource<Z> implements ResourceHandle<Z>, ObjectPools.Poolable {
    /**
     * Instances are reused through a pool holding at most 20 idle ones.
     */
    private static final androidx.core.util.Pools.Pool<LockedResource<?>> POOL = ObjectPools.synchronizedPool(20, new ObjectPools.Factory<LockedResource<?>>() {
        @Override
        public LockedResource<?> create() {
            return new LockedResource();
        }
    });
    private boolean isLocked;
    private boolean isReleased;
    private ResourceHandle<Z> resource;
    private final StateChecker stateVerifier = StateChecker.newInstance();

    LockedResource() {
    }

    public static <Z> LockedResource<Z> obtain(ResourceHandle<Z> resourceHandle) {
        LockedResource<Z> lockedResource = (LockedResource) Checks.notNull(POOL.acquire());
        lockedResource.init(resourceHandle);
        return lockedResource;
    }

    /**
     * Flags must be reset here because pooled instances keep state from their last use.
     */
    private void init(ResourceHandle<Z> resourceHandle) {
        this.isReleased = false;
        this.isLocked = true;
        this.resource = resourceHandle;
    }

    /**
     * The resource is cleared before pooling so an idle instance holds no reference to it.
     */
    private void recycle() {
        this.resource = null;
        POOL.release(this);
    }

    public void unlock() {
        synchronized (this) {
            this.stateVerifier.check();
            if (this.isLocked) {
                this.isLocked = false;
                // A release() that came while locked was deferred and runs now.
                if (this.isReleased) {
                    release();
                }
            } else {
                // Unlocking twice is an error.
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
    public void release() {
        synchronized (this) {
            this.stateVerifier.check();
            this.isReleased = true;
            // While locked, release is only recorded; unlock() completes it.
            if (!this.isLocked) {
                this.resource.release();
                recycle();
            }
        }
    }

    @Override
    public StateChecker getStateChecker() {
        return this.stateVerifier;
    }
}
