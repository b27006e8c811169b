package o;

import java.util.EventListener;

public interface NettyFutureListener<F extends peekDrawer<?>> extends EventListener {
    void operationComplete(F future) throws Exception;
}
