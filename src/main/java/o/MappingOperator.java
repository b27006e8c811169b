package o;

import io.reactivexport.processors.c;

/**
 * Scheduler that wraps workers taken from actualScheduler. isDisposed and dispose act only on the
 * held disposable.
 */
public class MappingOperator extends doAddOp implements getBreadCrumbTitleRes {
    public static final getBreadCrumbTitleRes SHARED_DISPOSABLE = runOnCommitRunnables.$values();
    public static final getBreadCrumbTitleRes DEFAULT_DISPOSABLE = new isResumed();
    private requireActivity workerProcessor;
    private getBreadCrumbTitleRes disposable;
    private doAddOp actualScheduler;

    @Override
    public boolean isDisposed() {
        return this.disposable.isDisposed();
    }

    @Override
    public void dispose() {
        this.disposable.dispose();
    }

    @Override
    public doAddOp.values valueOf() {
        // Each call takes a new worker and a fresh processor. The actions built from that
        // processor go to workerProcessor before the wrapped worker is returned.
        doAddOp.values worker = this.actualScheduler.valueOf();
        requireActivity actionProcessor = c.InstrumentAction().$values();
        executeOperations actions = actionProcessor.valueOf(new isMenuVisible(worker));
        isStateSaved queuedWorker = new isStateSaved(actionProcessor, worker);
        this.workerProcessor.onNext(actions);
        return queuedWorker;
    }
}
