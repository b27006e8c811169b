package o;

/**
 * The type IconProvider names; it holds nothing of its own.
 */
public interface DialogPreference {
}
