/*
 * Abstract event source that declares snapshot, subscribe, release and dispatch operations for
 * subclasses to supply. Its onReset hook does nothing unless it is overridden.
 */
package o;

public abstract class ResettableBase extends EventSource {

    public abstract Object createSnapshot();

    public abstract Subscription subscribe(EventSource.Observer observer);

    public abstract void release();

    public abstract void dispatch(Event<?> event);

    public void onReset() {
    }

}
