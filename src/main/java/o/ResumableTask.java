/*
 * Delivers a stored outcome to a suspended continuation on whichever thread runs the task. run
 * unwraps the continuation, installs its thread-context state and takes the state once through
 * takeState. It then resumes the delegate with a cancellation, a stored failure or the unwrapped
 * value, and afterwards restores the previous thread state. Subclasses supply the continuation and
 * the state, and they may override exceptionFrom, unwrap and cancelState. Any throwable that
 * escapes this path is wrapped and sent to the context's exception handling by
 * handleFatalException.
 */
package o;

import java.util.concurrent.CancellationException;

import kotlin.Result;

import kotlinx.coroutines.CoroutinesInternalError;

public abstract class ResumableTask<T> extends BaseTask {
    /**
     * This is the dispatch mode. run asserts it is not -1 when debug assertions are on, and
     * TaskModes.isCancellable uses it to decide whether the job is checked for cancellation.
     */
    public int mode;

    public abstract Resumable<T> getContinuation();

    public abstract Object takeState();

    /**
     * This hook receives the taken state and the cancellation cause when the job is found
     * inactive; the base version does nothing.
     */
    public void cancelState(Object obj, Throwable th) {
    }

    public ResumableTask(int i) {
        this.mode = i;
    }

    /**
     * A state counts as failed only when it is a FailedState. Any other object, including null,
     * yields null and is delivered as a value.
     */
    public Throwable exceptionFrom(Object obj) {
        FailedState failedState = obj instanceof FailedState ? (FailedState) obj : null;
        if (failedState != null) {
            return failedState.cause;
        }
        return null;
    }

    /**
     * This is an unchecked cast of the taken state to the caller's type, so a wrong type fails
     * only where the value is later used.
     */
    public <T> T unwrap(Object obj) {
        return (T) obj;
    }

    @Override
    public final void run() {
        if (DebugFlags.assertionsEnabled() && !(this.mode != -1)) {
            throw new AssertionError();
        } else {
            try {
                // getContinuation must return a DispatchedResumable. Any other type throws here,
                // and the outer catch treats it as a fatal error.
                DispatchedResumable dispatched = (DispatchedResumable) getContinuation();
                Resumable continuation = dispatched.delegate;
                Object obj = dispatched.threadState;
                ExecutionContext context = continuation.getContext();
                // The previous thread state is saved so the finally block can put it back. When it
                // differs from ThreadStates.NONE, UndispatchedSupport may take over, and its
                // clearThreadState result then decides whether the state is restored here.
                Object oldState = ThreadStates.update(context, obj);
                UndispatchedHolder undispatched = oldState != ThreadStates.NONE ? UndispatchedSupport.updateCompletion(continuation, context, oldState) : null;
                try {
                    ExecutionContext context2 = continuation.getContext();
                    // takeState is called once per run, before any branch, so the state is
                    // consumed even when the job turns out to be cancelled.
                    Object takeState = takeState();
                    Throwable exceptionFrom = exceptionFrom(takeState);
                    TaskJob job = null;
                    // The job is looked up only for cancellable modes and only when no failure is
                    // stored. A stored failure is therefore delivered as it is, even if the job
                    // was cancelled.
                    if (exceptionFrom == null && TaskModes.isCancellable(this.mode)) {
                        job = (TaskJob) context2.get((ExecutionContext.Key) TaskJob.KEY);
                    }
                    if (job != null && !job.isActive()) {
                        CancellationException cancellation = job.getCancellationException();
                        cancelState(takeState, cancellation);
                        Result.Companion companion = Result.Companion;
                        // When stack-trace recovery is on and the continuation is a TraceFrame,
                        // the cancellation passes through TraceRecovery before resuming.
                        continuation.resumeWith(Result.constructor_impl(ResultFailures.create(DebugFlags.recoverStackTraces() && continuation instanceof TraceFrame ? TraceRecovery.recover((Throwable) cancellation, (TraceFrame) continuation) : (Throwable) cancellation)));
                    } else if (exceptionFrom != null) {
                        Result.Companion companion2 = Result.Companion;
                        continuation.resumeWith(Result.constructor_impl(ResultFailures.create(exceptionFrom)));
                    } else {
                        Result.Companion companion3 = Result.Companion;
                        continuation.resumeWith(Result.constructor_impl(unwrap(takeState)));
                    }
                    UnitValue unit = UnitValue.INSTANCE;
                } finally {
                    if (undispatched == null || undispatched.clearThreadState()) {
                        ThreadStates.restore(context, oldState);
                    }
                }
            } catch (Throwable th) {
                Object finallyResult;
                try {
                    Result.Companion companion4 = Result.Companion;
                    finallyResult = Result.constructor_impl(UnitValue.INSTANCE);
                } catch (Throwable th2) {
                    Result.Companion companion5 = Result.Companion;
                    finallyResult = Result.constructor_impl(ResultFailures.create(th2));
                }
                handleFatalException(th, Result.exceptionOrNull_impl(finallyResult));
                return;
            }
        }
        Object finallyResult2;
        try {
            Result.Companion companion6 = Result.Companion;
            finallyResult2 = Result.constructor_impl(UnitValue.INSTANCE);
        } catch (Throwable th3) {
            Result.Companion companion7 = Result.Companion;
            finallyResult2 = Result.constructor_impl(ResultFailures.create(th3));
        }
        // On the normal path the first argument is null, so handleFatalException acts only if
        // building the unit result threw.
        handleFatalException(null, Result.exceptionOrNull_impl(finallyResult2));
    }

    public final void handleFatalException(Throwable th, Throwable th2) {
        // Nothing happens when both are null. When both are present, the second is attached to the
        // first as suppressed, and the first becomes the cause of the CoroutinesInternalError.
        if (th != null || th2 != null) {
            if (th != null && th2 != null) {
                Throwables.addSuppressed(th, th2);
            }
            Throwable th3 = th == null ? th2 : th;
            String str = "Fatal exception in coroutines machinery for " + this + ". Please read KDoc to 'handleFatalException' method and report this incident to maintainers";
            Checks.checkNotNull(th3);
            CoroutinesInternalError coroutinesInternalError = new CoroutinesInternalError(str, th3);
            ExceptionHandling.handle(getContinuation().getContext(), (Throwable) coroutinesInternalError);
        }
    }
}
