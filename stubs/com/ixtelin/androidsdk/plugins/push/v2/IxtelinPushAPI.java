// Stand-in for the Ixtelin push SDK (not served): recognises its payloads and shows them in the
// notification tray.
package com.ixtelin.androidsdk.plugins.push.v2;

import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.os.Build;

import androidx.core.app.NotificationCompat;

import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

public final class IxtelinPushAPI {
    static final String SOURCE_KEY = "source";
    static final String SOURCE = "ixtelin";
    static final String CHANNEL_ID = "ixtelinPush";

    private IxtelinPushAPI() {
    }

    public static boolean isIxtelinNotification(RemoteMessage remoteMessage) {
        return SOURCE.equals(remoteMessage.getData().get(SOURCE_KEY));
    }

    public static void handleNotification(RemoteMessage remoteMessage, Context context) {
        Map<String, String> data = remoteMessage.getData();
        NotificationManager manager = (NotificationManager) context.getSystemService(Context.NOTIFICATION_SERVICE);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            manager.createNotificationChannel(new NotificationChannel(CHANNEL_ID, SOURCE, NotificationManager.IMPORTANCE_DEFAULT));
        }
        NotificationCompat.Builder builder = new NotificationCompat.Builder(context, CHANNEL_ID)
                .setSmallIcon(context.getApplicationInfo().icon)
                .setContentTitle(data.get("title"))
                .setContentText(data.get("message"))
                .setAutoCancel(true);
        String id = data.get("id");
        manager.notify(id == null ? 0 : id.hashCode(), builder.build());
    }
}
