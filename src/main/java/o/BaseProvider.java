package o;

/**
 * The type ClassProvider names; it holds nothing of its own.
 */
public interface BaseProvider {
}
