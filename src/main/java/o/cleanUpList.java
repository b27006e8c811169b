package o;

import java.util.EventListener;

public interface cleanUpList<F extends OperationFuture<?>> extends EventListener {
    void operationComplete(F future) throws Exception;
}
