package o;

/**
 * A held resource that can be let go (TabErrorHandler releases it on error).
 */
public interface ReleasableHandle {
    void release();
}
