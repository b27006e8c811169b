/*
 * Completion callback that resumes a waiting continuation with the unit value once the job
 * completes. It ignores both the cause and the final state, so a failed job still resumes the
 * continuation normally. invoke adapts the function-style call to onCompletion.
 */
package app;

import kotlin.Result;

final class ResumeOnCompletionHandler extends CompletionNode {
    private final Resumable<UnitValue> continuation;

    public ResumeOnCompletionHandler(Resumable<? super UnitValue> continuation) {
        this.continuation = (Resumable<UnitValue>) continuation;
    }

    @Override
    public Object invoke(Object cause) {
        onCompletion((Throwable) cause);
        return UnitValue.INSTANCE;
    }

    @Override
    public void onCompletion(Throwable cause) {
        Resumable<UnitValue> resumable = this.continuation;
        Result.Companion companion = Result.Companion;
        resumable.resumeWith(Result.constructor_impl(UnitValue.INSTANCE));
    }
}
