/*
 * Exercises ChatNotificationHelper against Robolectric's shadow NotificationManager. Each chat
 * push is JSON built by push and passed to makeChatNotification, and the tests read back the
 * per-chat MessagingStyle notifications, the group summary and their delete and content intents.
 * The helper keeps a stored message history across calls, which is why each test clears it first
 * and why a swipe, opening a chat on ReactHomeActivity or a DM push changes what the next
 * notification shows. Most tests first empty the shadow ActivityManager's process list; the test
 * about the open chat marks the app's process foreground instead.
 */
package com.app.dream11.chat

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationManager
import android.content.Context
import android.content.pm.PackageManager
import android.os.Looper
import com.app.dream11.dream11.DreamApplication
import com.app.dream11.dream11.ReactHomeActivity
import androidx.core.app.NotificationCompat
import org.json.JSONObject
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** Chat pushes become one notification per chat plus a summary, and a swipe clears them. */
@RunWith(RobolectricTestRunner::class)
@org.robolectric.annotation.Config(application = DreamApplication::class)
class ChatNotificationTrayTest {

    @Before
    fun clearStoredChats() {
        // the stored history outlives a test: each starts with none
        ChatNotificationHelper.clearNotifications(RuntimeEnvironment.getApplication())
    }

    /**
     * Builds the JSON of one chat push: channel_url keys the chat (the tests find its notification
     * by channel_url.hashCode()), custom_type GROUP or DM selects the deep link's path, and the
     * sender's name prefixes each message line.
     */
    private fun push(channelUrl: String, name: String, sender: String, text: String, type: String = "GROUP"): String = JSONObject()
        .put("channel", JSONObject().put("channel_url", channelUrl).put("name", name).put("custom_type", type).put("cover_img_url", ""))
        .put("sender", JSONObject().put("id", "77").put("name", sender).put("profile_url", ""))
        .put("message_id", "1").put("message", text).put("custom_type", "").put("data", "")
        .toString()

    /** The app in the background: no process of it runs in the foreground. */
    private fun appInTheBackground(): Context {
        val context: Context = RuntimeEnvironment.getApplication()
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(emptyList())
        return context
    }

    @Test
    fun pushesGroupPerChatWithSummaryAndSwipeClearsThem() {
        val context = appInTheBackground()
        // Checks that the Config annotation took effect, so the helper receives the app's own
        // application class.
        assertTrue(context is DreamApplication)
        ChatNotificationHelper.makeChatNotification(context, push("league_1", "Weekend League", "Rohit", "Team locked?"))
        // Same channel_url as the push above, so both messages land in one notification rather
        // than two.
        ChatNotificationHelper.makeChatNotification(context, push("league_1", "Weekend League", "Virat", "Yes"))
        // a message's text and its sender's name show as typed, not read as markup
        ChatNotificationHelper.makeChatNotification(context, push("office_2", "Office Pool", "R&D <Crew>", "Use code <SAVE50> &amp; join"))

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // The group summary is told apart by its FLAG_GROUP_SUMMARY bit; every other notification
        // is a chat's.
        val chats = manager.allNotifications.filter { it.flags and Notification.FLAG_GROUP_SUMMARY == 0 }
        // Compared as a set because the shadow manager's order of notifications is not what is
        // checked; each inner list is one chat's lines in arrival order.
        assertEquals(
            setOf(listOf("R&D <Crew>: Use code <SAVE50> &amp; join"), listOf("Rohit: Team locked?", "Virat: Yes")),
            chats.map { messages(it) }.toSet(),
        )
        assertTrue(chats.all { it.channelId == "chatNotifications" })
        val summary = manager.allNotifications.single { it.flags and Notification.FLAG_GROUP_SUMMARY != 0 }
        // Three pushes across league_1 and office_2 give 3 messages from 2 chats.
        assertEquals("3 messages from 2 chats", summary.extras.getCharSequence(Notification.EXTRA_SUMMARY_TEXT).toString())

        // swiping the notifications away (their delete intent, to the manifest's receiver) drops the stored history
        summary.deleteIntent.send()
        // The delete intent's broadcast is delivered on the main looper, so it is idled before
        // checking.
        shadowOf(Looper.getMainLooper()).idle()
        // Zero means the chat notifications were removed along with the summary, not just the
        // swiped one.
        assertEquals(0, manager.allNotifications.size)
        ChatNotificationHelper.makeChatNotification(context, push("office_2", "Office Pool", "Anil", "Still on?"))
        // Only Anil's line shows: office_2's earlier message from R&D <Crew> was forgotten with
        // the rest of the tray.
        assertEquals(listOf(listOf("Anil: Still on?")), manager.allNotifications.map { messages(it) })
    }

    @Test
    fun swipingAnEarlierChatsNotificationDropsTheStoredHistory() {
        val context = appInTheBackground()
        ChatNotificationHelper.makeChatNotification(context, push("league_1", "Weekend League", "Rohit", "Team locked?"))
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // A chat's notification id is its channel_url's hashCode, so this is league_1's own
        // notification, not the summary.
        val earlier = manager.getNotification("league_1".hashCode())
        ChatNotificationHelper.makeChatNotification(context, push("office_2", "Office Pool", "Anil", "Join tonight"))

        // This swipes league_1's notification rather than the summary; the check below shows
        // office_2's earlier "Join tonight" is gone too, so one swipe drops every chat's history.
        earlier.deleteIntent.send()
        shadowOf(Looper.getMainLooper()).idle()
        ChatNotificationHelper.makeChatNotification(context, push("office_2", "Office Pool", "Anil", "Still on?"))
        assertEquals(listOf(listOf("Anil: Still on?")), manager.allNotifications.map { messages(it) })
    }

    @Test
    fun tappingAChatNotificationOpensTheApp() {
        val context = appInTheBackground()
        ChatNotificationHelper.makeChatNotification(context, push("league_1", "Weekend League", "Rohit", "Team locked?"))

        // the chat's deep link (and the summary's chat-list link) opens the app's home screen
        val shown = shadowOf(context.getSystemService(NotificationManager::class.java)).allNotifications
        // Without at least one notification, the loop below would pass without checking anything.
        assertTrue(shown.isNotEmpty())
        for (notification in shown) {
            val tap = shadowOf(notification.contentIntent).savedIntent
            // MATCH_DEFAULT_ONLY resolves only to activities whose intent filter lists
            // CATEGORY_DEFAULT, which an implicit activity start needs.
            val screen = context.packageManager.resolveActivity(tap, PackageManager.MATCH_DEFAULT_ONLY)
            // The deep link is the failure message, so a mismatch names the link that resolved
            // elsewhere.
            assertEquals(tap.dataString, ReactHomeActivity::class.java.name, screen?.activityInfo?.name)
        }
    }

    @Test
    fun noPushIsShownForTheChatOpenOnTheHomeScreen() {
        val context: Context = RuntimeEnvironment.getApplication()
        // the app is in the foreground, its home screen in front
        val foreground = ActivityManager.RunningAppProcessInfo(context.packageName, 1, null)
            .apply { importance = ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND }
        shadowOf(context.getSystemService(ActivityManager::class.java)).setProcesses(listOf(foreground))
        // create() is enough here for setChatWindowFocus to be called on the activity.
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).create().get()
        // JS tells the home screen which chat window it shows (CHAT_WINDOW_IN_FOCUS)
        home.setChatWindowFocus(true, "league_1")

        ChatNotificationHelper.makeChatNotification(context, push("league_1", "Weekend League", "Rohit", "Team locked?"))
        // One push per chat: league_1's is the chat in focus and must not show, while office_2's
        // must.
        ChatNotificationHelper.makeChatNotification(context, push("office_2", "Office Pool", "Anil", "Join tonight"))

        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        assertEquals(listOf(listOf("Anil: Join tonight")), manager.allNotifications.map { messages(it) })
    }

    @Test
    fun openingAChatTakesItsReadMessagesOffTheTray() {
        val context = appInTheBackground()
        ChatNotificationHelper.makeChatNotification(context, push("league_1", "Weekend League", "Rohit", "Team locked?"))
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // One push to one chat leaves exactly one notification, so no summary is posted for a
        // single chat.
        assertEquals(1, manager.size())

        // JS opens that chat on the home screen (CHAT_WINDOW_IN_FOCUS), then leaves it
        val home = Robolectric.buildActivity(ReactHomeActivity::class.java).create().get()
        home.setChatWindowFocus(true, "league_1")
        // The chat is left with focus false and an empty channel; the message already read must
        // not come back after that.
        home.setChatWindowFocus(false, "")

        // the next message shows alone, not with the one already read
        ChatNotificationHelper.makeChatNotification(context, push("league_1", "Weekend League", "Virat", "Yes"))
        assertEquals(listOf(listOf("Virat: Yes")), manager.allNotifications.map { messages(it) })
    }

    @Test
    fun aDirectMessageAfterAChatWasOpenedLeavesTheOtherChatsOpeningTheirOwnScreen() {
        val context = appInTheBackground()
        ChatNotificationHelper.makeChatNotification(context, push("league_1", "Weekend League", "Rohit", "Team locked?"))
        ChatNotificationHelper.makeChatNotification(context, push("office_2", "Office Pool", "Anil", "Join tonight"))
        // With office_2 opened, the DM push below must leave league_1 with a link to its own chat,
        // not the DM's.
        Robolectric.buildActivity(ReactHomeActivity::class.java).create().get().setChatWindowFocus(true, "office_2")

        // a DM's push reposts the chats the opening took off the tray
        ChatNotificationHelper.makeChatNotification(context, push("dm_3", "dm", "Virat", "Hi", type = "DM"))
        val manager = shadowOf(context.getSystemService(NotificationManager::class.java))
        // A group chat links through a chat path and a DM through a DM path, each with its
        // channel_url as groupId; both notifications are looked up by the channel_url's hashCode.
        assertEquals("sampleapp://open?url=https://www.sampleapp.example/chat?groupId=league_1",
            shadowOf(manager.getNotification("league_1".hashCode()).contentIntent).savedIntent.dataString)
        assertEquals("sampleapp://open?url=https://www.sampleapp.example/DM?groupId=dm_3",
            shadowOf(manager.getNotification("dm_3".hashCode()).contentIntent).savedIntent.dataString)
    }

    /**
     * The !! throws when a notification carries no MessagingStyle, so this is mapped only over
     * chat notifications or over trays that hold nothing else.
     */
    private fun messages(notification: Notification): List<String> =
        NotificationCompat.MessagingStyle.extractMessagingStyleFromNotification(notification)!!.messages.map { it.text.toString() }
}
