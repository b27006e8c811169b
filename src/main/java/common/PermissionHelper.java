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
    /** True while the system is asked; an empty answer then refuses this ask for one on screen. */
    private static boolean asking;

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
            PermissionCallback previous = pending.put(permissionName, callback);
            if (previous != null) {
                previous.onFailed();
            }
            asking = true;
            ActivityCompat.requestPermissions(activity, new String[]{permissionName}, requestCode);
            asking = false;
        }
    }

    public static void askPermission(String permissionName, PermissionContext displayContext,
                                     Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permissionName}, requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, String[] permissions,
                                                  int[] grantResults) {
        // The screens read the grant state themselves when they resume; a waiting callback is told.
        if (permissions.length == 0 || grantResults.length == 0) {
            // An interrupted request carries no answers; every waiting callback is told. A repeated
            // ask refused while the first is on screen leaves its callback waiting for that answer.
            if (!asking) {
                for (String name : pending.keySet()) {
                    PermissionCallback callback = pending.remove(name);
                    if (callback != null) {
                        callback.onFailed();
                    }
                }
            }
            return;
        }
        for (int i = 0; i < permissions.length; i++) {
            PermissionCallback callback = pending.remove(permissions[i]);
            if (callback != null) {
                if (i >= grantResults.length) {
                    callback.onFailed();
                } else if (grantResults[i] == PackageManager.PERMISSION_GRANTED) {
                    callback.onGranted();
                } else {
                    callback.onDenied();
                }
            }
        }
    }
}
