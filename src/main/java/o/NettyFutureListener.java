/*
 * Callback that receives an OperationFuture once its operation has completed.
 */
package o;

import java.util.EventListener;

public interface NettyFutureListener<F extends OperationFuture<?>> extends EventListener {
    void operationComplete(F future) throws Exception;
}
