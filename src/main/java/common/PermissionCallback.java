package common;

/** Told whether a runtime permission asked for was granted. */
public interface PermissionCallback {
    void onGranted();

    void onDenied();
}
