package o;

/**
 * The type DisplayInfo names; it holds nothing of its own.
 */
public interface BaseInfo {
}
