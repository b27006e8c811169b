package common;

import android.app.Activity;

import android.content.pm.PackageManager;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

/** Asks for runtime permissions and hands the answers on. */
public final class PermissionHelper {
    private static final Map<String, PermissionCallback> pending = new ConcurrentHashMap<>();

    private PermissionHelper() {
    }

    /**
     * A granted permission answers at once; otherwise the callback waits for the activity's
     * permission result. Without an activity the permission is denied.
     */
    public static void requestPermission(String permissionName, PermissionCallback callback,
                                         Activity activity, int requestCode) {
        if (activity == null) {
            callback.onFailed();
        } else if (ContextCompat.checkSelfPermission(activity, permissionName) == PackageManager.PERMISSION_GRANTED) {
            callback.onGranted();
        } else {
            pending.put(permissionName, callback);
            ActivityCompat.requestPermissions(activity, new String[]{permissionName}, requestCode);
        }
    }

    public static void askPermission(String permissionName, PermissionContext displayContext,
                                     Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permissionName}, requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, String[] permissions,
                                                  int[] grantResults) {
        // The screens read the grant state themselves when they resume; a waiting callback is told.
        for (int i = 0; i < permissions.length && i < grantResults.length; i++) {
            PermissionCallback callback = pending.remove(permissions[i]);
            if (callback != null) {
                if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }
    }
}
