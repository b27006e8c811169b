package common;

import android.app.Activity;

import androidx.core.app.ActivityCompat;

/** Asks for runtime permissions and hands the answers on. */
public final class PermissionHelper {
    private PermissionHelper() {
    }

    public static void askPermission(String permissionName, PermissionContext displayContext,
                                     Activity activity, int requestCode) {
        ActivityCompat.requestPermissions(activity, new String[]{permissionName}, requestCode);
    }

    public static void onRequestPermissionsResult(Activity activity, String[] permissions,
                                                  int[] grantResults) {
        // The screens read the grant state themselves when they resume.
    }
}
