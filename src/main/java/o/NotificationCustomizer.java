/*
 * Single-method callback that receives a context, a bundle, a notification builder and a CleverTap
 * config, and returns the builder to use.
 */
package o;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapInstanceConfig;

public interface NotificationCustomizer {
    androidx.core.app.NotificationCompat.Builder customize(Context context, Bundle bundle, androidx.core.app.NotificationCompat.Builder builder, CleverTapInstanceConfig cleverTapInstanceConfig);
}
