package o;

import io.netty.util.ResourceLeakDetector;

public final class ReferenceCountUtil {

    private static final InternalLog logger = InternalLogFactory.getInstance(ReferenceCountUtil.class);

    static {
        ResourceLeakDetector.addExclusions(ReferenceCountUtil.class, "touch");
    }

    private ReferenceCountUtil() { }

    @SuppressWarnings("unchecked")
    public static <T> T retain(T msg) {
        if (msg instanceof RefCounted) {
            return (T) ((RefCounted) msg).retain();
        }
        return msg;
    }

    @SuppressWarnings("unchecked")
    public static <T> T  touch(T msg, Object hint) {
        if (msg instanceof RefCounted) {
            return (T) ((RefCounted) msg).touch(hint);
        }
        return msg;
    }

    public static boolean release(Object msg) {
        if (msg instanceof RefCounted) {
            return ((RefCounted) msg).release();
        }
        return false;
    }

    public static void safeRelease(Object msg) {
        try {
            release(msg);
        } catch (Throwable t) {
            logger.warn("Failed to release a message: {}", msg, t);
        }
    }
}
