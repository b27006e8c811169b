package o;

import java.util.concurrent.Executor;
import java.util.concurrent.Executors;

abstract class MatrixKt {
    @setPopDirection
    static Executor createExecutor() {
        // Each call wraps its own new single-thread executor.
        return new PaintCompat(Executors.newSingleThreadExecutor());
    }
}
