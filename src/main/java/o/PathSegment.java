package o;

/**
 * The type PathSegmentHolder names; it holds nothing of its own.
 */
public interface PathSegment {
}
