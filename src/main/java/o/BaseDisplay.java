package o;

/**
 * The type InAppDisplay names; it holds nothing of its own.
 */
public interface BaseDisplay {
}
