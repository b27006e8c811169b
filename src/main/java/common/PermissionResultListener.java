package common;

/** The outcome of a runtime permission request: granted, denied, or blocked (denied for good). */
public interface PermissionResultListener {
    void onGranted();

    void onDenied();

    void onBlocked();
}
