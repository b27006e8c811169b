package common;

/** Told whether a runtime permission asked for was granted. */
public interface PermissionCallback {
    void onGranted();

    void onDenied();

    /** The permission could not be asked for (no screen to ask from); counts as denied unless handled. */
    default void onFailed() {
        onDenied();
    }
}
