/*
 * Completion callback that resumes an awaiting continuation with the job's final outcome. If the
 * job ended in a FailedState, the continuation resumes with a failure built from that state's
 * cause. Otherwise it resumes with the unboxed state as the awaited value.
 */
package app;

import kotlin.Result;

final class ResumeAwaitOnCompletionHandler<T> extends CompletionNode {
    private final CancellableResumable<T> continuation;

    public ResumeAwaitOnCompletionHandler(CancellableResumable<? super T> continuation) {
        this.continuation = (CancellableResumable<T>) continuation;
    }

    @Override
    public Object invoke(Object cause) {
        onCompletion((Throwable) cause);
        return UnitValue.INSTANCE;
    }

    @Override
    public void onCompletion(Throwable cause) {
        Object state = getJob().getState();
        // The job must already be complete when this runs; with assertions enabled, an incomplete
        // state is an error.
        if (DebugFlags.assertionsEnabled() && (state instanceof IncompleteState)) {
            throw new AssertionError();
        }
        if (state instanceof FailedState) {
            CancellableResumable<T> resumable = this.continuation;
            Result.Companion companion = Result.Companion;
            resumable.resumeWith(Result.constructor_impl(ResultFailures.createFailure(((FailedState) state).cause)));
            return;
        }
        CancellableResumable<T> resumable2 = this.continuation;
        Result.Companion companion2 = Result.Companion;
        resumable2.resumeWith(Result.constructor_impl(StateBoxes.unboxState(state)));
    }
}
