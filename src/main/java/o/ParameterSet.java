package o;

/**
 * The type HasParameters names; it holds nothing of its own.
 */
public interface ParameterSet {
}
