package app;

/**
 * The type MapExtensions names; it holds only what that caller calls.
 */
public interface DefaultingMap {
    Object getImplicitDefault();
}
