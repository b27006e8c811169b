/*
 * Receiver that is resumed with a result and exposes the context it runs in.
 */
package common;

import kotlin.coroutines.CoroutineContext;

public interface ResumeCallback<T> {
    CoroutineContext getContext();

    void resumeWith(Object result);
}
