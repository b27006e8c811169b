/*
 * Builds its value with the subclass's create on the first get, under a lock on this, then returns
 * that cached instance.
 */
package o;

public abstract class LazyValueHolder {
    private CachedValue cached;

    protected abstract CachedValue create();

    public CachedValue get() {
        CachedValue value;
        synchronized (this) {
            if (this.cached == null) {
                this.cached = create();
            }
            value = this.cached;
        }
        return value;
    }
}
