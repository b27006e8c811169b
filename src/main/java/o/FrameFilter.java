/*
 * Predicate taking a direction-changed flag and KeyFrames and returning a boolean verdict.
 */
package o;

public interface FrameFilter
{
    boolean apply(final boolean directionChanged, final KeyFrames keyFrames);
}
