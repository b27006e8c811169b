package common;

/* Resumes the continuation with the unit value on the given dispatcher, without dispatching again. */
final class ResumeUndispatchedTask implements Runnable {
    private final ExecutorHandle handle;
    private final ResumableContinuation<UnitValue> observer;

    public ResumeUndispatchedTask(ExecutorHandle handle, ResumableContinuation<? super UnitValue> continuation) {
        this.handle = handle;
        // Unchecked cast. The only value ever passed to the continuation is UnitValue.INSTANCE.
        this.observer = (ResumableContinuation<UnitValue>) continuation;
    }

    @Override // java.lang.Runnable
    public void run() {
        this.observer.resumeUndispatched(this.handle, UnitValue.INSTANCE);
    }
}
