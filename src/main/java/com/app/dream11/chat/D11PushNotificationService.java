/*
 * Firebase messaging service that handles token refreshes and incoming pushes. A new token is sent
 * to CleverTap, saved in the app settings and registered with the chat feature, and the outcome is
 * logged. An incoming message is routed by its data map to chat notifications, CleverTap's
 * notification builder or the Ixtelin SDK.
 */
package com.app.dream11.chat;

import android.os.Bundle;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.app.dream11.dream11.DreamApplication;
import com.ixtelin.androidsdk.plugins.push.v2.IxtelinPushAPI;
import com.clevertap.android.sdk.CleverTapAPI;
import com.google.firebase.messaging.FirebaseMessagingService;
import com.google.firebase.messaging.RemoteMessage;

import java.util.Iterator;
import java.util.Map;

import o.AppLog;
import o.PushMessageHandler;

public class D11PushNotificationService extends FirebaseMessagingService {

  private static final String SENDBIRD_KEY = "sendbird";

  @Override
  public void onNewToken(String s) {
    AppLog logger = new AppLog(this);
    IChatFeature iChatFeature = DreamApplication.getInstance().getFeatureManager().getChatFeature();
    CleverTapAPI  cleverTapAPI = CleverTapAPI.getDefaultInstance(this);
    // The default CleverTap instance can be null, and then this step is skipped while the token is
    // still stored and registered below.
    if (cleverTapAPI != null)
      cleverTapAPI.pushFcmRegistrationId(s, true);
    DreamApplication.getInstance().getSettings().setPushToken(s);
    // A false result and an error both log the same message. Neither retries the registration.
    iChatFeature.registerForPush(s).subscribe(result -> D11PushNotificationService._lambda$onNewToken$0(logger, (Boolean)result), error -> _lambda$onNewToken$1(logger, (Throwable)error));
  }

  private static void _lambda$onNewToken$0(AppLog logger, Boolean bool) throws Exception {
    if ((bool.booleanValue()) == false)
      AppLog.logMessage("Error while refreshing push token");
  }

  private static void _lambda$onNewToken$1(AppLog logger, Throwable th) throws Exception {
    AppLog.logError("Error while refreshing push token", th);
  }

  @Override
  public void onMessageReceived(final RemoteMessage remoteMessage) {
      Map<String, String> data = remoteMessage.getData();
      // Messages without a data map are ignored entirely.
      if (data != null) {
          // The order matters. SENDBIRD_KEY is checked first, then CleverTap, then Ixtelin, and a
          // message matching none of them is dropped.
          if (isFromSendbird(data)) {
              String message = data.get(SENDBIRD_KEY);
              // The raw string stored under the sendbird key is passed on as the notification
              // payload.
              ChatNotificationHelper.makeChatNotification(this, message);
          } else if (isFromCleverTap(data)) {
            sendCleverTapNotification(remoteMessage);
          } else if (IxtelinPushAPI.isIxtelinNotification(remoteMessage))
              IxtelinPushAPI.handleNotification(remoteMessage, getApplicationContext());
      }
  }

  private boolean isFromSendbird(Map<String, String> messageBody) {
      return messageBody.containsKey(SENDBIRD_KEY);
  }

  private boolean isFromCleverTap(Map<String, String> messageBody) {
      try {
          // Any exception, including one from a missing notification info, counts as not coming
          // from CleverTap, so the message falls through to the Ixtelin check.
          return CleverTapAPI.getNotificationInfo(getExtrasFromMap(messageBody)).fromCleverTap;
      } catch (Exception e) {
          return false;
      }
  }

  /**
   * Copies every data entry into a Bundle as a string extra, which is the form CleverTap's
   * getNotificationInfo reads.
   */
  private Bundle getExtrasFromMap(Map<String, String> messageBody) {
      Bundle extras = new Bundle();
      for (Iterator<Map.Entry<String, String>> it = messageBody.entrySet().iterator(); it.hasNext(); ) {
          Map.Entry<String, String> entry = it.next();
        extras.putString((String) entry.getKey(), (String) entry.getValue());
      }
      return extras;
  }

  private void sendCleverTapNotification(final RemoteMessage remoteMessage) {
      // A new handler is created for each message and is given the application context rather than
      // the service.
      new PushMessageHandler().createNotification(getApplicationContext(), remoteMessage);
  }
}
