package o;

/**
 * The type NestedScrollHost names; it holds nothing of its own.
 */
public interface NestedScrollBase {
}
