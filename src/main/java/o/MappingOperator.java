/*
 * Wraps another doAddOp so that each worker it hands out is also reported to a combine function.
 * The constructor gives combine one processor and subscribes to what it returns. valueOf then
 * pushes one item into that processor for every worker it creates. dispose and isDisposed act on
 * that single subscription.
 */
package o;

import io.reactivexport.processors.c;

public class MappingOperator extends doAddOp implements getBreadCrumbTitleRes {
    public static final getBreadCrumbTitleRes SHARED_DISPOSABLE = runOnCommitRunnables.$values();
    public static final getBreadCrumbTitleRes DEFAULT_DISPOSABLE = new isResumed();
    private requireActivity workerProcessor;
    private getBreadCrumbTitleRes disposable;
    private doAddOp actualScheduler;

    public MappingOperator(retainMatchingViews combine, doAddOp actualScheduler) {
        // The combine function gets the processor of workers' actions; what it returns is
        // subscribed at once and held as the disposable.
        this.actualScheduler = actualScheduler;
        requireActivity workerProcessor = c.InstrumentAction().$values();
        this.workerProcessor = workerProcessor;
        try {
            // Any exception from combine or from the subscribe call is rethrown as an unchecked
            // RuntimeException, so construction fails outright.
            this.disposable = ((getBreadCrumbShortTitle) combine.apply(workerProcessor)).subscribe();
        } catch (Exception e) {
            throw new RuntimeException(e);
        }
    }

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
        doAddOp.values worker = this.actualScheduler.valueOf();
        requireActivity actionProcessor = c.InstrumentAction().$values();
        executeOperations actions = actionProcessor.valueOf(new isMenuVisible(worker));
        isStateSaved queuedWorker = new isStateSaved(actionProcessor, worker);
        // The actions item for this worker is emitted into the shared processor before the wrapped
        // worker is returned to the caller.
        this.workerProcessor.onNext(actions);
        return queuedWorker;
    }
}
