package o;

/**
 * The type ResultCallback names; it holds nothing of its own.
 */
public interface ErrorInfo {
}
