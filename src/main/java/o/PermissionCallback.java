package o;

/**
 * The type PermissionRequester names; it holds nothing of its own.
 */
public interface PermissionCallback {
}
