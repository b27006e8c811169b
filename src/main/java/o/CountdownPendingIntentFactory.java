/*
 * Builds broadcast PendingIntents that send the countdown notification action to the app's
 * notification receiver.
 */
package o;

import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;

import com.fentavio.storyly.util.notification.StorylyNotificationReceiver;

public final class CountdownPendingIntentFactory {
    public final Context context;

    public CountdownPendingIntentFactory(Context context) {
        RuntimeChecks.checkNotNullParameter(context, "context");
        this.context = context;
    }

    public final PendingIntent getCountdownPendingIntent(String storyGroupId, int flags) {
        Intent fullScreenIntent = new Intent(context, StorylyNotificationReceiver.class);
        // Setting the package limits delivery of the broadcast to this app.
        fullScreenIntent.setPackage(context.getPackageName());
        fullScreenIntent.setAction("com.fentavio.storyly.ACTION_COUNTDOWN_NOTIFICATION");
        // The request code is the story group id parsed as an int. A non-numeric id throws
        // NumberFormatException. Each distinct id gives a separate PendingIntent instead of
        // replacing the last one.
        return PendingIntent.getBroadcast(
            context,
            Integer.parseInt(storyGroupId),
            fullScreenIntent,
            PendingIntentFlags.immutableFlag(flags)
        );
    }
}
