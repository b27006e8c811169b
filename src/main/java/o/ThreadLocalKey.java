/*
 * Coroutine-context key for a ThreadLocalElement, identified by the ThreadLocal it wraps. Two keys
 * are equal when Equality.areEqual holds for their ThreadLocal references, and the hash comes from
 * that ThreadLocal.
 */
package o;

import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.internal.ThreadLocalElement;

public final class ThreadLocalKey implements CoroutineContext.Key<ThreadLocalElement<?>> {

    private final ThreadLocal<?> threadLocal;

    public final boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        if (!(obj instanceof ThreadLocalKey)) {
            return false;
        }
        ThreadLocalKey threadLocalKey = (ThreadLocalKey) obj;
        if (!Equality.areEqual(this.threadLocal, threadLocalKey.threadLocal)) {
            return false;
        }
        return true;
    }

    public final int hashCode() {
        // Needs a non-null threadLocal: the constructor does not check, and a null one makes this
        // throw NullPointerException.
        return this.threadLocal.hashCode();
    }

    public final String toString() {
        return "ThreadLocalKey(threadLocal=" + this.threadLocal + ')';
    }

    public ThreadLocalKey(ThreadLocal<?> threadLocal) {
        this.threadLocal = threadLocal;
    }
}
