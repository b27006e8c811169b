/*
 * Fans one upstream stream out to a changing set of inner entries, kept in an array that is
 * swapped atomically. Each event is passed on by calling the matching method on an entry's a
 * field. Entries are removed by copy-on-write. Completion, error and dispose swap in the
 * TERMINATED sentinel, after which isDisposed is true and onNext reaches no one. The parent
 * reference is cleared only while it still points at this instance.
 */
package app;

import io.reactivexport.internal.disposables.d;
import io.reactivexport.internal.operators.observable.l6;

import java.util.concurrent.atomic.AtomicReference;

public final class MulticastObserver implements StreamObserver, DisposableResource {
    static final l6[] EMPTY;
    /**
     * Both sentinels are zero-length arrays, so they are told apart only by reference identity.
     */
    static final l6[] TERMINATED;
    AtomicReference upstream;
    AtomicReference observers;
    AtomicReference parent;

    // Copy-on-write removal, retried until the array swap succeeds.
    public void remove(l6 inner) {
        l6[] current;
        l6[] next;
        do {
            current = (l6[])this.observers.get();
            int length = current.length;
            // An empty array, whether EMPTY or TERMINATED, leaves nothing to remove.
            if (length == 0) {
                return;
            }
            int index = -1;
            for (int i = 0; i < length; i++) {
                if (current[i].equals(inner)) {
                    index = i;
                    break;
                }
            }
            if (index < 0) {
                return;
            }
            if (length == 1) {
                // Removing the only entry reuses the shared EMPTY array instead of allocating a
                // new one.
                next = EMPTY;
            } else {
                next = new l6[length - 1];
                System.arraycopy(current, 0, next, 0, index);
                // For example, with length 4 and index 1, element 0 is copied first, then elements
                // 2 and 3 move into positions 1 and 2.
                System.arraycopy(current, index + 1, next, index, length - index - 1);
            }
        } while (!this.observers.compareAndSet(current, next));
    }

    @Override
    public void dispose() {
        AtomicReference reference = this.observers;
        l6[] terminated = TERMINATED;
        // Only the first call sees a value other than TERMINATED, so the teardown runs at most
        // once.
        if ((l6[])reference.getAndSet(terminated) != terminated) {
            this.parent.compareAndSet(this, null);
            d.a(this.upstream);
        }
    }

    @Override
    public boolean isDisposed() {
        return this.observers.get() == TERMINATED;
    }

    @Override
    public void onComplete() {
        this.parent.compareAndSet(this, null);
        l6[] previous = (l6[])this.observers.getAndSet(TERMINATED);
        for (l6 inner : previous) {
            inner.a.onComplete();
        }
    }

    @Override
    public void onError(Throwable throwable) {
        this.parent.compareAndSet(this, null);
        l6[] previous = (l6[])this.observers.getAndSet(TERMINATED);
        // With no entries to receive it, the error goes to ErrorHooks.onError instead of being
        // dropped.
        if (previous.length != 0) {
            for (l6 inner : previous) {
                inner.a.onError(throwable);
            }
        } else {
            ErrorHooks.onError(throwable);
        }
    }

    @Override
    public void onNext(Object value) {
        // This iterates a snapshot, so an entry removed during the loop still gets this value.
        l6[] current = (l6[])this.observers.get();
        for (l6 inner : current) {
            inner.a.onNext(value);
        }
    }

    @Override
    public void onSubscribe(DisposableResource disposable) {
        d.c(this.upstream, disposable);
    }

    static {
        EMPTY = new l6[0];
        TERMINATED = new l6[0];
    }
}
