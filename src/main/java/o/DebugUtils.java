package o;

/**
 * The type HalfKt passes as tryWrite's second argument; no member is called yet.
 */
public interface DebugUtils {
}
