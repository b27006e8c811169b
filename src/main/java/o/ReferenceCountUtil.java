/*
 * Wraps Netty's reference counting so callers can retain, touch or release any object:
 * ReferenceCounted instances get the real call, and everything else passes through unchanged or
 * yields false.
 */
package o;

import io.netty.util.ReferenceCounted;
import io.netty.util.ResourceLeakDetector;
import io.netty.util.internal.logging.InternalLogger;
import io.netty.util.internal.logging.InternalLoggerFactory;

public final class ReferenceCountUtil {

    private static final InternalLogger logger = InternalLoggerFactory.getInstance(ReferenceCountUtil.class);

    static {
        // Leaves this class's touch method out of leak-detector access records, so the recorded
        // traces point at the code that called touch.
        ResourceLeakDetector.addExclusions(ReferenceCountUtil.class, "touch");
    }

    private ReferenceCountUtil() { }

    @SuppressWarnings("unchecked")
    public static <T> T retain(T msg) {
        if (msg instanceof ReferenceCounted) {
            return (T) ((ReferenceCounted) msg).retain();
        }
        return msg;
    }

    @SuppressWarnings("unchecked")
    public static <T> T  touch(T msg, Object hint) {
        if (msg instanceof ReferenceCounted) {
            return (T) ((ReferenceCounted) msg).touch(hint);
        }
        return msg;
    }

    public static boolean release(Object msg) {
        if (msg instanceof ReferenceCounted) {
            // True only when this call dropped the count to zero and freed the object.
            return ((ReferenceCounted) msg).release();
        }
        return false;
    }

    public static void safeRelease(Object msg) {
        // Catches any Throwable, for example from releasing an already freed object, and only logs
        // it, so the caller never sees the failure.
        try {
            release(msg);
        } catch (Throwable t) {
            logger.warn("Failed to release a message: {}", msg, t);
        }
    }
}
