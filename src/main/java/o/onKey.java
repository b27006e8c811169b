package o;

/**
 * The item setCompatVectorFromResourcesEnabled holds; no member is called.
 */
public interface onKey {
}
