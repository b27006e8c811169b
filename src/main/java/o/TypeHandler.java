package o;

/**
 * The type TypeRegistry names; it holds nothing of its own.
 */
public interface TypeHandler {
}
