/*
 * Supplies one shared coroutine scope whose context is the empty coroutine context, so it carries
 * no job, dispatcher or other elements.
 */
package app;

import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.CoroutineContext;
import kotlinx.coroutines.CoroutineScope;

public final class EmptyContextScope implements CoroutineScope {
    public static final EmptyContextScope INSTANCE = new EmptyContextScope();


    private EmptyContextScope() {
    }

    @Override
    public CoroutineContext getCoroutineContext() {
        return (CoroutineContext) EmptyCoroutineContext.INSTANCE;
    }
}
