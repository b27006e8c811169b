package o;

import android.content.Context;
import android.os.Bundle;

import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Map;

/**
 * Shows a marketing push (CleverTap payload) in the tray: the message's data goes to CleverTap,
 * which renders the notification.
 */
public class PushMessageHandler {

    public void createNotification(Context context, RemoteMessage remoteMessage) {
        Bundle extras = new Bundle();
        for (Map.Entry<String, String> entry : remoteMessage.getData().entrySet()) {
            extras.putString(entry.getKey(), entry.getValue());
        }
        CleverTapAPI.createNotification(context, extras);
    }
}
