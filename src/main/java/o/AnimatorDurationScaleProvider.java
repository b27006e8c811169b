/*
 * Returns the system animator duration scale. It reads the global settings table on API 17 and
 * above and the system table on API 16, and otherwise uses a static value of 1.0.
 */
package o;

import android.content.ContentResolver;
import android.os.Build;
import android.provider.Settings;

public class AnimatorDurationScaleProvider {
    private static float defaultScale = 1.0f;

    public float $values(ContentResolver contentResolver) {
        if (Build.VERSION.SDK_INT >= 17) {
            return Settings.Global.getFloat(contentResolver,
                    Settings.Global.ANIMATOR_DURATION_SCALE, 1.0f);
        } else if (Build.VERSION.SDK_INT == 16) {
            return Settings.System.getFloat(contentResolver,
                    Settings.System.ANIMATOR_DURATION_SCALE, 1.0f);
        }
        return defaultScale;
    }
}
