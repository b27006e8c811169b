package o;

import kotlin.coroutines.CoroutineContext;
import kotlin.coroutines.EmptyCoroutineContext;

import kotlinx.coroutines.channels.BufferOverflow;
import kotlinx.coroutines.flow.Flow;

/**
 * Fusing returns a Flow that may be this one or a new one built from the merged context,
 * capacity and overflow settings.
 */
public interface Fusible<T> extends Flow<T> {
    Flow<T> fuse(CoroutineContext context, int capacity, BufferOverflow onBufferOverflow);

    // Substitutes a default for every argument whose bit is set in the mask.
    public static final class DefaultArgs {
        public static Flow fuse$default(Fusible fusible, CoroutineContext context, int i, BufferOverflow bufferOverflow, int i2, Object obj) {
            // A non-null trailing argument marks a super call, which this helper cannot handle.
            if (obj != null) {
                throw new UnsupportedOperationException("Super calls with default arguments not supported in this target, function: fuse");
            }
            if ((i2 & 1) != 0) {
                context = (CoroutineContext) EmptyCoroutineContext.INSTANCE;
            }
            if ((i2 & 2) != 0) {
                i = -3;
            }
            if ((i2 & 4) != 0) {
                bufferOverflow = BufferOverflow.SUSPEND;
            }
            return fusible.fuse(context, i, bufferOverflow);
        }
    }
}
