/*
 * Feeds FCM messages to D11PushNotificationService and checks where each one lands. A "sendbird"
 * payload goes to the chat tray, an unknown key shows nothing, an in-app messaging push shows on
 * "ixtelinPush", and CleverTap renders a marketing push itself. One test goes the long way,
 * broadcasting the FCM intent so the manifest's receiver starts the service. Another checks that
 * the app start builds a SendbirdChatFeature and that onNewToken stores the token and registers it
 * with that feature. await polls with the main looper idled, since some of this work runs on other
 * threads.
 */
package com.app.dream11.chat;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.ActivityManager;
import android.app.Notification;
import android.app.NotificationChannel;
import android.app.NotificationManager;
import android.content.Context;
import android.content.Intent;
import android.os.Looper;

import androidx.core.app.NotificationCompat;

import com.app.dream11.chat.interfaces.IChatFeature;
import com.clevertap.android.sdk.CleverTapAPI;
import com.clevertap.android.sdk.CleverTapInstanceConfig;
import com.app.dream11.dream11.DreamApplication;
import com.google.firebase.messaging.RemoteMessage;

import common.FeatureProvider;

import java.util.Collections;
import java.util.concurrent.ConcurrentHashMap;
import java.util.function.Supplier;

import org.json.JSONObject;
import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.Config;

/** The FCM service routes a Sendbird push to the chat tray, a marketing push to CleverTap and an in-app messaging push to their SDKs, and hands a new token to the chat engine the start builds. */
@RunWith(RobolectricTestRunner.class)
@Config(application = DreamApplication.class)
public class PushRoutingTest {

    @After
    public void clearStoredChats() {
        // the chat tray's stored history outlives a test
        ChatNotificationHelper.clearNotifications(RuntimeEnvironment.getApplication());
    }

    @Test
    public void sendbirdPushReachesTheChatTrayAndOthersAreDropped() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // An empty process list puts the app in the background, as ChatNotificationTrayTest does
        // before it expects chat pushes to show.
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        String push = new JSONObject()
                .put("channel", new JSONObject().put("channel_url", "league_1").put("name", "Weekend League")
                        .put("custom_type", "GROUP").put("cover_img_url", ""))
                .put("sender", new JSONObject().put("id", "77").put("name", "Rohit").put("profile_url", ""))
                .put("message_id", "1").put("message", "Team locked?").put("custom_type", "").put("data", "")
                .toString();
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        NotificationManager manager = context.getSystemService(NotificationManager.class);

        // A data key the service does not route shows no notification.
        service.onMessageReceived(new RemoteMessage.Builder("fcm").addData("unknown", "x").build());
        assertEquals(0, shadowOf(manager).size());

        // The chat JSON goes as a string under the "sendbird" data key.
        service.onMessageReceived(new RemoteMessage.Builder("fcm").addData("sendbird", push).build());
        // The group summary is skipped by its flag bit; the chat notification itself must be on
        // chatNotifications.
        Notification chat = shadowOf(manager).getAllNotifications().stream()
                .filter(n -> (n.flags & Notification.FLAG_GROUP_SUMMARY) == 0).findFirst().get();
        assertEquals("chatNotifications", chat.getChannelId());
    }

    @Test
    public void anFcmBroadcastReachesThePushServiceThroughTheManifestsReceiver() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        shadowOf(context.getSystemService(ActivityManager.class)).setProcesses(Collections.emptyList());
        String push = new JSONObject()
                .put("channel", new JSONObject().put("channel_url", "league_9").put("name", "Night League")
                        .put("custom_type", "GROUP").put("cover_img_url", ""))
                .put("sender", new JSONObject().put("id", "78").put("name", "Asha").put("profile_url", ""))
                .put("message_id", "9").put("message", "Captain?").put("custom_type", "").put("data", "")
                .toString();
        // As Play services hands a high-priority FCM message to the app: a broadcast to its package.
        context.sendBroadcast(new Intent("com.google.android.c2dm.intent.RECEIVE").setPackage(context.getPackageName())
                .addFlags(Intent.FLAG_RECEIVER_FOREGROUND).putExtra("from", "fcm")
                .putExtra("google.message_id", "0:9").putExtra("sendbird", push));

        // the FCM receiver starts the app's messaging service
        Intent started = await(() -> {
            Intent next;
            // Each call pops one recorded service start, and starts with any other action are
            // discarded until the messaging event appears; null means none yet, so await polls
            // again.
            while ((next = shadowOf((android.app.Application) context).getNextStartedService()) != null) {
                if ("com.google.firebase.MESSAGING_EVENT".equals(next.getAction())) return next;
            }
            return null;
        });
        assertEquals(D11PushNotificationService.class.getName(), started.getComponent().getClassName());
        // Flags 0 and start id 1; onStartCommand hands the intent to the FirebaseMessagingService
        // machinery, which may process it off the main thread, hence the polling below.
        Robolectric.buildService(D11PushNotificationService.class, started).create().startCommand(0, 1);
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // the message shows in the chat tray
        await(() -> shadowOf(manager).getAllNotifications().stream()
                .filter(n -> "chatNotifications".equals(n.getChannelId()) && (n.flags & Notification.FLAG_GROUP_SUMMARY) == 0
                        && NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(n).getMessages().stream()
                                .anyMatch(m -> "Asha: Captain?".contentEquals(m.getText())))
                .findFirst().orElse(null));
    }

    private static <T> T await(Supplier<T> probe) throws InterruptedException {
        // The probe runs first, so an already-ready value costs no sleep; otherwise each round
        // idles the main looper and sleeps 10 ms, for up to 60 seconds.
        long deadline = System.currentTimeMillis() + 60_000;
        T value;
        while ((value = probe.get()) == null && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
        // On timeout the value is still null, and this fails the test.
        assertNotNull(value);
        return value;
    }

    @Test
    public void theStartBuildsTheChatFeatureAndANewTokenReachesIt() {
        DreamApplication app = DreamApplication.getInstance();
        // The user id goes into the session's pref table before the chat feature is fetched;
        // connectChat below reads it back as 1001.
        DreamApplication.getAppComponent().getSessionManager().prefTable().put("user_id", "1001");
        IChatFeature chat = app.getFeatureManager().getChatFeature();
        assertTrue(chat instanceof SendbirdChatFeature);
        // Same instance as FeatureProvider's social feature, so the start wired one shared object
        // into both.
        assertSame(chat.getFeature(), FeatureProvider.getInstance().socialFeature());
        // blockingFirst waits for the first connection the stream emits.
        assertEquals("1001", chat.connectChat().blockingFirst().getUserId());

        // A new token delivered through the service is checked for in both the settings and the
        // chat feature fetched above.
        Robolectric.setupService(D11PushNotificationService.class).onNewToken("token-42");

        // The token is stored in the app settings under push_token.
        assertEquals("token-42", app.getSettings().getString("push_token", null));
        assertTrue(chat.isNotificationTokenRegistered());
    }

    @Test
    public void anInAppMessagingPushReachesItsSdkWhichShowsIt() {
        D11PushNotificationService service = Robolectric.setupService(D11PushNotificationService.class);
        NotificationManager manager = RuntimeEnvironment.getApplication().getSystemService(NotificationManager.class);

        // The "source" value routes this push, and "title" becomes the notification's title.
        service.onMessageReceived(new RemoteMessage.Builder("fcm").addData("source", "ixtelin")
                .addData("title", "Match starts").addData("message", "Pick your team").build());

        // This test posts nothing else, so the first notification shown is the in-app one.
        Notification shown = shadowOf(manager).getAllNotifications().get(0);
        assertEquals("ixtelinPush", shown.getChannelId());
        assertNotNull(shown.getSmallIcon());
        assertEquals("Match starts", shown.extras.getCharSequence(Notification.EXTRA_TITLE).toString());
    }

    /** A marketing push goes to CleverTap's SDK, which shows it in the channel it names (the app's CleverTap account and channel are the test's). */
    @Test
    public void aMarketingPushReachesCleverTapWhichShowsIt() throws Exception {
        Context context = RuntimeEnvironment.getApplication();
        // The current account map is kept so it can be handed back in finally.
        ConcurrentHashMap<String, CleverTapAPI> accounts = CleverTapAPI.getInstances();
        // The push's wzrk_acct_id below matches the account id this instance is built with.
        CleverTapAPI.instanceWithConfig(context, CleverTapInstanceConfig.createInstance(context, "TEST-000-000-001Z", "TEST-000-001"));
        NotificationManager manager = context.getSystemService(NotificationManager.class);
        // The push names this channel in wzrk_cid, so the channel is created before the push is
        // sent.
        manager.createNotificationChannel(new NotificationChannel("offers", "Offers", NotificationManager.IMPORTANCE_DEFAULT));
        try {
            Robolectric.setupService(D11PushNotificationService.class).onMessageReceived(new RemoteMessage.Builder("fcm")
                    .addData("wzrk_pn", "true").addData("wzrk_id", "1_1").addData("wzrk_acct_id", "TEST-000-000-001Z")
                    .addData("wzrk_cid", "offers").addData("nt", "Match starts").addData("nm", "Pick your team").build());

            // CleverTap renders it on its own thread
            Notification shown = await(() -> shadowOf(manager).getAllNotifications().stream().findFirst().orElse(null));
            // The channel and the nm value come back as the notification's channel and text.
            assertEquals("offers", shown.getChannelId());
            assertEquals("Pick your team", shown.extras.getCharSequence(Notification.EXTRA_TEXT).toString());
        } finally {
            // Hands back the map read at the start, even when an assertion fails.
            CleverTapAPI.setInstances(accounts);
        }
    }
}
