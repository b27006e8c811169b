package o;

/**
 * The type PathDrawer names; it holds nothing of its own.
 */
public interface SampleObserver {
}
