/*
 * Requests runtime permissions and reports whether a permission needs a rationale shown.
 */
package o;

public interface PermissionRequester {
    void requestPermissions(String[] permissions, int requestCode, PermissionCallback callback);

    boolean shouldShowRequestPermissionRationale(String permission);
}
