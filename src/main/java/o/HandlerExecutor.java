/*
 * Adapts an Android Handler to Executor: each execute call posts the runnable to that handler's
 * queue, so it runs on the handler's looper thread.
 */
package o;

import android.os.Handler;

import java.util.concurrent.Executor;

public final class HandlerExecutor implements Executor {
    private final Handler handler;

    public HandlerExecutor(Handler handler) {
        // Both the handler and each runnable are first passed to ExpressionChecks.InstrumentAction
        // with a label.
        ExpressionChecks.InstrumentAction(handler, "handler");
        this.handler = handler;
    }

    @Override
    public void execute(Runnable runnable) {
        ExpressionChecks.InstrumentAction(runnable, "command");
        handler.post(runnable);
    }
}
