package app;

import kotlin.coroutines.EmptyCoroutineContext;

public final class EmptyContextScope implements CoroutineContextOwner {
    public static final EmptyContextScope INSTANCE = new EmptyContextScope();


    private EmptyContextScope() {
    }

    @Override
    public ScopeCoroutineContext getCoroutineContext() {
        return (ScopeCoroutineContext) EmptyCoroutineContext.INSTANCE;
    }
}
