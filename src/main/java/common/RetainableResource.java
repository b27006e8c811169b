package common;

/**
 * Reference-counted resource. retain returns the resource so calls can be chained, and release
 * reports a boolean result.
 */
public interface RetainableResource extends RefCounted {
    @Override
    boolean release();

    RetainableResource retain();
}
