package o;

/**
 * The type ConfigWrapper names; it holds nothing of its own.
 */
public interface SurroundingTextSource {
}
