/*
 * Drives the POST_NOTIFICATIONS permission flow for an activity. requestPermission either reports
 * that the permission is already granted, asks the system for it, or shows a prompt that can open
 * the app settings. The flag set by the two-argument overload steers that choice. settingsShown
 * records that the settings page was opened through openSettings.
 */
package o;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;

import androidx.core.app.ActivityCompat;
import androidx.core.content.ContextCompat;

import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.clevertap.android.sdk.InAppNotificationActivity;

public class NotificationPermissionHelper {
    private final Activity activity;
    private final CleverTapInstanceConfig config;
    /**
     * Becomes true only inside the first openSettings callback, after AppSettings.open has run.
     */
    private boolean settingsShown;
    /**
     * Set only by the two-argument overload. The one-argument overload reads whatever value it
     * last held, which is false by default.
     */
    private boolean fromSettings;

    public NotificationPermissionHelper(final Activity activity, final CleverTapInstanceConfig config) {
        this.activity = activity;
        this.config = config;
        this.settingsShown = false;
    }

    public boolean isSettingsShown() {
        return this.settingsShown;
    }

    public void requestPermission(final boolean fromSettings, final InAppNotificationActivity.values callback) {
        // When SdkChecks.isAtLeast returns false, nothing happens and the callback is not called.
        if (SdkChecks.isAtLeast(this.activity, 32)) {
            this.fromSettings = fromSettings;
            this.requestPermission(callback);
        }
    }

    public void requestPermission(final InAppNotificationActivity.values callback) {
        // -1 is PackageManager.PERMISSION_DENIED; any other result takes the granted branch.
        if (ContextCompat.checkSelfPermission(this.activity, "android.permission.POST_NOTIFICATIONS") == -1) {
            PermissionRequestCache.init(this.activity, this.config);
            final boolean permissionRequestedBefore = PermissionRequestCache.isRequestedBefore();
            final boolean showRequestPermissionRationale = ActivityCompat.shouldShowRequestPermissionRationale((Activity) ActivityTracker.getCurrentActivity(), "android.permission.POST_NOTIFICATIONS");
            // The settings prompt is shown only when three things all hold: the permission was
            // never requested before, a rationale should be shown for the tracked current
            // activity, and the call came from settings. Otherwise the system dialog is requested,
            // with request code 102.
            if (permissionRequestedBefore || !showRequestPermissionRationale || !this.isFromSettings()) {
                ActivityCompat.requestPermissions(this.activity, new String[] { "android.permission.POST_NOTIFICATIONS" }, 102);
            }
            else {
                this.openSettings();
            }
        }
        else {
            callback.Instrument();
            final Activity activity = this.activity;
            if (activity instanceof InAppNotificationActivity) {
                ((InAppNotificationActivity)activity).$values((Bundle)null);
            }
        }
    }

    private boolean isFromSettings() {
        return this.fromSettings;
    }

    public void openSettings() {
        SettingsPrompt.show(this.activity, () -> {
            AppSettings.open((Context)this.activity);
            this.settingsShown = true;
            return UnitValue.INSTANCE;
        }, () -> {
            final Activity activity = this.activity;
            if (activity instanceof InAppNotificationActivity) {
                ((InAppNotificationActivity)activity).$values((Bundle)null);
            }
            return UnitValue.INSTANCE;
        });
    }
}
