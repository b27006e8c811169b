package o;

/**
 * The type DefaultsHolder names; it holds nothing of its own.
 */
public interface ChangeListener {
}
