package o;

/**
 * Combines DialogHost and DialogCallback into one type without adding members.
 */
public interface DialogLifecycle extends DialogHost, DialogCallback {
}
