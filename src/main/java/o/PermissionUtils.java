/*
 * Checks whether a single runtime permission has been granted to an activity and logs the result
 * at debug level before returning it.
 */
package o;

import android.app.Activity;
import android.util.Log;

import androidx.core.content.ContextCompat;

public final class PermissionUtils
{
  public static boolean isPermissionGranted(Activity activity, String permission)
  {
    boolean granted;
    // 0 is PackageManager.PERMISSION_GRANTED, so every other result counts as not granted.
    if (ContextCompat.checkSelfPermission(activity, permission) == 0) {
      granted = true;
    } else {
      granted = false;
    }
    // Logs text such as permission status {android.permission.CAMERA : true}.
    Log.d("PermissionUtils", String.format("permission status {%s : %s}", new Object[] { permission, Boolean.valueOf(granted) }));
    return granted;
  }
}
