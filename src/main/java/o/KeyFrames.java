package o;

/**
 * The type FrameFilter names; it holds nothing of its own.
 */
public interface KeyFrames {
}
