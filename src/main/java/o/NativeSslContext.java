package o;

/**
 * The type ContextHolder names; it holds nothing of its own.
 */
public interface NativeSslContext {
}
