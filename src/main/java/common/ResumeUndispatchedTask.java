package common;

import kotlin.Unit;
import kotlinx.coroutines.CancellableContinuation;
import kotlinx.coroutines.CoroutineDispatcher;

/* Resumes the continuation with the unit value on the given dispatcher, without dispatching again. */
final class ResumeUndispatchedTask implements Runnable {
    private final CoroutineDispatcher handle;
    private final CancellableContinuation<Unit> observer;

    public ResumeUndispatchedTask(CoroutineDispatcher handle, CancellableContinuation<? super Unit> continuation) {
        this.handle = handle;
        // Unchecked cast. The only value ever passed to the continuation is Unit.INSTANCE.
        this.observer = (CancellableContinuation<Unit>) continuation;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.observer.resumeUndispatched(this.handle, Unit.INSTANCE);
    }
}
