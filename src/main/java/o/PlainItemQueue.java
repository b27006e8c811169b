/*
 * Variant of RxJava's SimpleQueue whose poll() declares no checked exception.
 */
package o;

import io.reactivex.internal.fuseable.SimpleQueue;

public interface PlainItemQueue<T> extends SimpleQueue<T>
{
    @Override
    T poll();
}
