package o;

/**
 * The type DialogLifecycle names; it holds nothing of its own.
 */
public interface DialogHost {
}
