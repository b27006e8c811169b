/*
 * Turns chat push payloads into Android notifications: one per chat, plus an inbox-style summary
 * once two or more chats have pending messages. Each chat's pending messages are kept in a
 * chat-id-to-list map in PreferenceStore, so a new message rebuilds its whole conversation. A
 * payload goes through parsing and the foreground check, is appended to the stored map, and then
 * prepareAndSendNotification loads circular avatars with RxJava, builds the notifications and
 * posts each under the hashCode of its key. The stored map and the cleared-from-tray flag are
 * shared state: clearGroupNotification and clearNotifications cancel posted notifications and
 * shrink the map, and the flag makes the next message repost every remaining chat. The map must be
 * persisted before building, because the builders read it back from the store.
 */
package com.app.dream11.chat

import android.app.ActivityManager
import android.app.Notification
import android.app.NotificationChannel
import android.app.NotificationChannelGroup
import android.app.NotificationManager
import android.app.PendingIntent
import android.content.Context
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.graphics.drawable.BitmapDrawable
import android.graphics.drawable.Drawable
import android.net.Uri
import android.os.Build
import android.text.Html
import android.text.Spanned
import android.view.KeyEvent
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.app.Person
import androidx.core.content.ContextCompat
import androidx.core.graphics.drawable.IconCompat
import androidx.core.graphics.drawable.RoundedBitmapDrawableFactory
import com.app.dream11.chat.models.ChatType
import com.app.dream11.dream11.DreamApplication
import com.app.dream11Pro.R
import common.BitmapLoader
import common.CipherState
import io.reactivex.Observable
import common.OpenChatActivityHelper
import common.PreferenceStore
import kotlin.Pair
import org.json.JSONObject
import java.util.ArrayList
import java.util.HashMap

object ChatNotificationHelper {

    /**
     * The %s receives the link from getChatWindowLink, so the https link is nested inside the app
     * scheme's url query parameter.
     */
    private const val GROUP_CHAT_DEEPLINK = "sampleapp://open?url=%s"

    /**
     * Every per-chat notification and the summary use this group key, so the system bundles them
     * under the summary.
     */
    private const val CHAT_NOTIFICATION_GROUP = "ChatNotificationGroup"
    private const val CHAT_LIST_DEEP_LINK = "sampleapp://open?url=https://www.sampleapp.example/groups"

    /**
     * Serves as the channel id on every NotificationCompat.Builder here; the channel itself is
     * registered only on Android O and later, in prepareAndSendNotification.
     */
    private const val PUSH_TOPIC_ID = "chatNotifications"
    private const val PUSH_TOPIC_NAME = "Chat Notification"
    private const val PUSH_TOPIC_DESC = "Alerts from Chats"

    private const val PUSH_CATEGORY_ID = "dream11.category"
    private const val PUSH_CATEGORY_NAME = "Categories"

    /**
     * Shared by the chat and chat-list content intents; they stay separate PendingIntents because
     * their Intent data URIs differ.
     */
    private const val PENDING_INTENT_REQUEST_CODE = 1

    private const val DELETE_INTENT_REQUEST_CODE = 0

    /**
     * Posted under the ID "231".hashCode(), which matches the cancel calls in clearNotifications
     * and clearGroupNotification.
     */
    private const val SUMMARY_ID = 231

    /**
     * These flags select which input array decodeString reads. initStringKeys sets both, and
     * decodeString tests useByteKey first, so the byte-array branch is the one taken.
     */
    private var useByteKey = false
    private var useCharKey = false
    private var charShift = 0
    /**
     * Assigned in init through initStringKeys before any decodeString call can read it.
     */
    private lateinit var keyTable: CharArray

    init {
        initStringKeys()
    }

    private fun initStringKeys() {
        useCharKey = true
        useByteKey = true
        charShift = 7
        keyTable = charArrayOf('K', '8')
    }

    // Decodes an obfuscated string literal from reversed indices into the key table
    private fun decodeString(indices: IntArray?, offset: Int, chars: CharArray?, bytes: ByteArray?): String {
        // CipherState's length and index are shared fields rather than locals, so the whole decode
        // holds CipherState.lock to keep concurrent callers from overwriting each other's loop
        // counter.
        synchronized(CipherState.lock) {
            val table = keyTable
            val shift = charShift
            // bytes is force-unwrapped, so with useByteKey set a null bytes argument throws
            // NullPointerException.
            if (useByteKey) {
                CipherState.length = bytes!!.size
                val result = CharArray(CipherState.length)
                CipherState.index = 0
                while (CipherState.index < CipherState.length) {
                    // Reads the input back to front: output position i takes input position
                    // length-1-i, adds offset to that value to index keyTable, and subtracts
                    // charShift from the character found there.
                    result[CipherState.index] =
                        table[bytes[CipherState.length - 1 - CipherState.index] + offset] - shift
                    CipherState.index++
                }
                return String(result)
            }
            // The char and index branches mirror the byte branch but subtract offset, and they are
            // reached only when useByteKey is false.
            if (useCharKey) {
                CipherState.length = chars!!.size
                val result = CharArray(CipherState.length)
                CipherState.index = 0
                while (CipherState.index < CipherState.length) {
                    result[CipherState.index] =
                        table[chars[CipherState.length - 1 - CipherState.index].code - offset] - shift
                    CipherState.index++
                }
                return String(result)
            }
            CipherState.length = indices!!.size
            val result = CharArray(CipherState.length)
            CipherState.index = 0
            while (CipherState.index < CipherState.length) {
                result[CipherState.index] =
                    table[indices[CipherState.length - 1 - CipherState.index] - offset] - shift
                CipherState.index++
            }
            return String(result)
        }
    }

    /**
     * Writes the whole chat-id-to-messages map as one serializable value, replacing whatever was
     * stored before.
     */
    private fun setGroupNotificationsToMMKV(
        context: Context,
        groupNotifications: HashMap<String, ArrayList<ChatNotificationModel>>
    ) {
        PreferenceStore
            .getInstance(context.applicationContext)
            .putSerializable(
                "groupNotificationKey",
                groupNotifications
            )
    }

    private fun getGroupNotificationsFromMMKV(
        context: Context
    ): HashMap<String, ArrayList<ChatNotificationModel>> {
        // The safe cast yields null when nothing is stored or the value isn't a HashMap. The
        // caller then gets a fresh empty map, so callers can mutate the result and write it back.
        val notifications =
            PreferenceStore.getInstance(context.applicationContext)
                .getSerializable("groupNotificationKey") as? HashMap<String,
                    ArrayList<ChatNotificationModel>>
        return notifications ?: hashMapOf()
    }

    /**
     * The flag is read and written through the application instance rather than a caller's
     * context, so all callers share one value.
     */
    private fun setClearedFromTray(value: Boolean) {
        PreferenceStore.getInstance(DreamApplication.getInstance())
            .putBoolean(
                "clearFromTrayKey",
                value
            )
    }

    private fun isClearedFromTray(): Boolean {
        return PreferenceStore.getInstance(
            DreamApplication.getInstance()
        ).getBoolean(
            "clearFromTrayKey",
            false
        )
    }

    /**
     * Each chat notification was posted under its chat id's hashCode, so cancelling those hashes
     * removes them. The stored map is then emptied and written back, and the summary is cancelled;
     * the cleared-from-tray flag keeps its current value.
     */
    @JvmStatic
    fun clearNotifications(context: Context) {
        val groupNotifications = getGroupNotificationsFromMMKV(context)

        val notificationManager = NotificationManagerCompat.from(context)
        groupNotifications.keys.forEach {
            notificationManager.cancel(it.hashCode())
        }
        groupNotifications.clear()
        setGroupNotificationsToMMKV(context, groupNotifications)

        notificationManager.cancel(SUMMARY_ID.toString().hashCode())
    }

    @JvmStatic
    fun makeChatNotification(context: Context, notificationData: String) {

        val model: ChatNotificationModel
        try {
            // Malformed JSON, mapping failures and payloads that aren't displayable all return
            // here, with no notification shown and nothing stored.
            model = ChatNotificationModelKt.mapToChatNotificationModel(JSONObject(notificationData))
            if (!model.isNotificationDisplayable()) {
                return
            }
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // A failure inside the foreground check also drops the message instead of showing it.
        try {
            if (!shouldShowNotification(model.chatId)) return
        } catch (e: Exception) {
            e.printStackTrace()
            return
        }

        // Errors from storing or building are printed and swallowed, so they never reach the
        // caller.
        try {
            makeChatNotification(context, model)
        } catch (e: Exception) {
            e.printStackTrace()
        }
    }

    @JvmStatic
    fun makeChatNotification(context: Context, model: ChatNotificationModel) {
        // Order matters: the message is appended and persisted before building, because the
        // builder overload re-reads the map from PreferenceStore and would otherwise miss it.
        val newUnreadMap = getModifiedGroupsMap(context, model.chatId, model)

        setGroupNotificationsToMMKV(context, newUnreadMap)

        prepareAndSendNotification(context, model, newUnreadMap)
    }

    private fun getModifiedGroupsMap(
        context: Context,
        chatId: String,
        model: ChatNotificationModel
    ): HashMap<String, ArrayList<ChatNotificationModel>> {
        val groupNotifications = getGroupNotificationsFromMMKV(context)

        // Appends rather than replaces, so a chat holding three earlier messages now holds four
        // and its heading shows " (4) ". A repeated model is kept as a separate entry.
        groupNotifications.let {
            val notificationsForGroup = it[chatId] ?: arrayListOf()
            notificationsForGroup.add(model)
            it[chatId] = notificationsForGroup
        }

        return groupNotifications
    }

    private fun shouldShowNotification(groupId: String): Boolean {
        val app = DreamApplication.getInstance()
        // In the background every message is shown; in the foreground the decision goes to
        // OpenChatActivityHelper.
        if (isApplicationInBackground(context = app)) return true

        // Starts false and is set only inside the callbacks, so the returned value is whatever
        // they have assigned by the time onCurrentDreamActivity returns.
        var shouldShow: Boolean = false
        OpenChatActivityHelper.onCurrentDreamActivity(
            app,
            {
                shouldShow = OpenChatActivityHelper.shouldNotifyForGroup(groupId)
            },
            {
                shouldShow = false
            }
        )
        return shouldShow
    }

    /**
     * Returns false only when the process list has a foreground entry named after this package. A
     * null list, no match or any exception all count as background, which makes
     * shouldShowNotification show the message.
     */
    private fun isApplicationInBackground(context: Context): Boolean {
        try {
            val activityManager = context.getSystemService(Context.ACTIVITY_SERVICE) as ActivityManager
            activityManager.runningAppProcesses?.let {
                for (activityProcess in it) {
                    if (activityProcess.importance == ActivityManager.RunningAppProcessInfo.IMPORTANCE_FOREGROUND) {
                        if (activityProcess.processName == context.packageName) {
                            return false
                        }
                    }
                }
            }
        } catch (e: Exception) {
            // Any failure while querying processes is treated as being in background
        }
        return true
    }

    private fun prepareAndSendNotification(
        context: Context,
        model: ChatNotificationModel,
        map: HashMap<String, ArrayList<ChatNotificationModel>>
    ) {
        // After a tray clear every stored chat is reposted, so each one needs an avatar; otherwise
        // only the incoming chat's entry is loaded. first cannot miss here, because
        // makeChatNotification has just inserted model.chatId.
        val notificationsToDisplayForGroup = if (isClearedFromTray()) {
            Observable.fromIterable(map.entries)
        } else {
            map.entries
                .first { mapEntry ->
                    mapEntry.key == model.chatId
                }
                .let {
                    Observable.just(it)
                }
        }
        notificationsToDisplayForGroup
            .flatMap {
                // Each inner Observable emits exactly one pair and completes, so the collected map
                // holds one entry per chat. The entry is null when the chat has no messages, its
                // newest message has no picture URL or loading fails; otherwise it is the picture
                // clipped to a circle.
                Observable.create<Pair<String, Bitmap?>> { observer ->
                    if (it.value.isEmpty() || it.value.last().chatNotificationPicUrl.isNullOrBlank()) {
                        observer.onNext(Pair(it.key, null))
                        observer.onComplete()
                        return@create
                    }
                    BitmapLoader.load(
                        context,
                        it.value.last().chatNotificationPicUrl,
                        object : BitmapLoader.Callback<Bitmap> {
                            override fun onDrawableLoadSuccess(resource: Bitmap) {
                                RoundedBitmapDrawableFactory.create(context.resources, resource)
                                    .apply {
                                        isCircular = true
                                    }
                                    .let { drawable -> drawableToBitmap(drawable) }
                                    .apply {
                                        observer.onNext(Pair(it.key, this))
                                    }
                                observer.onComplete()
                            }

                            override fun onDrawableLoadFailed() {
                                observer.onNext(Pair(it.key, null))
                                observer.onComplete()
                            }
                        }
                    )
                }
            }
            .collectInto(hashMapOf<String, Bitmap?>(), { hashMap, pair ->
                hashMap[pair.first] = pair.second
            })
            .subscribe { hashMap, error ->
                if (error != null) {
                    // On error nothing is posted, though the message is already stored and is
                    // listed again with the chat's next notification.
                    error.printStackTrace()
                    return@subscribe
                }
                // Title, text and type come from the incoming model; the chat's message list is
                // read from the store inside the builder.
                showNotification(
                    context,
                    prepareAndSendNotification(
                        context = context,
                        title = model.chatNotificationTitle,
                        sequence = formattedText(model.finalMessageText),
                        groupKey = model.chatId,
                        imageMap = hashMap,
                        customType = model.chatChannelInfo.customType
                    )
                )
            }
    }

    /**
     * Builds one chat's notification. The heading is the title plus the stored count, the text is
     * the newest message, and a MessagingStyle lists every stored message of the chat, with the
     * loaded avatar, or the default group icon, as each sender's icon.
     */
    private fun createNotificationForGroup(
        context: Context,
        title: String,
        sequence: CharSequence,
        groupKey: String,
        bitmap: Bitmap?,
        customType: String,
        groupNotifications: HashMap<String, ArrayList<ChatNotificationModel>>
    ): Notification {
        val notificationBuilder = NotificationCompat.Builder(context, PUSH_TOPIC_ID)
            .setContentTitle(getGroupHeading(groupKey, title, groupNotifications))
            .setContentText(sequence)
            .setColor(ContextCompat.getColor(context, R.color.colorPrimaryMid))
            .setSmallIcon(R.drawable.ic_notification)
            .setAutoCancel(true)
            .setContentIntent(getNotificationIntent(context, groupKey, customType))
            .setDeleteIntent(getDeleteIntent(context))

        // The style's own user Person is named by the decodeString call below.
        val messagingStyle = NotificationCompat.MessagingStyle(
            Person.Builder()
                .setName(
                    decodeString(
                        null,
                        0x7f - KeyEvent.keyCodeFromString(""),
                        null,
                        byteArrayOf(-0x7e, -0x7e, -0x7f)
                    ).intern()
                )
                .build()
        )
        // A chat with no stored entry adds no messages and keeps only its title and text. Each
        // sender is named after that message's own notification title.
        groupNotifications[groupKey]?.forEach { model ->
            val sender = Person.Builder().run {
                bitmap?.let {
                    setIcon(IconCompat.createWithBitmap(it))
                } ?: run {
                    setIcon(IconCompat.createWithResource(context, R.drawable.ic_groups_default_profile))
                }
                setName(model.chatNotificationTitle)
                build()
            }
            messagingStyle.addMessage(
                formattedText(model.finalMessageText),
                model.timestamp,
                sender
            )
        }
        notificationBuilder.setStyle(messagingStyle)

        notificationBuilder.setGroup(CHAT_NOTIFICATION_GROUP)

        return notificationBuilder.build()
    }

    /**
     * Returns notifications keyed by chat id, plus "231" for the summary. showNotification uses
     * each key's hashCode as the notification ID, so reposting a chat replaces its earlier
     * notification.
     */
    private fun prepareAndSendNotification(
        context: Context,
        title: String,
        sequence: CharSequence,
        groupKey: String,
        imageMap: Map<String, Bitmap?>,
        customType: String
    ): Map<String, Notification> {
        val map = HashMap<String, Notification>()

        // Read back from the store so it includes the message that makeChatNotification has just
        // persisted.
        val groupNotifications = getGroupNotificationsFromMMKV(context)

        // Create notification and put in map
        map[groupKey] = createNotificationForGroup(
            context,
            title,
            sequence,
            groupKey,
            imageMap[groupKey],
            customType,
            groupNotifications
        )

        // After a tray clear every other stored chat is rebuilt too. The inner loop writes
        // map[key] once per message, so each chat keeps the notification built from its last
        // stored message's title and type. The flag is then reset, so later messages post only
        // their own chat.
        if (isClearedFromTray()) {
            groupNotifications.filterKeys { it != groupKey }
                .forEach { (key, notifications) ->
                    notifications.forEach { notification ->
                        map[key] =
                            createNotificationForGroup(
                                context = context,
                                title = notification.chatNotificationTitle,
                                sequence = formattedText(notification.finalMessageText),
                                groupKey = key,
                                bitmap = imageMap[key],
                                customType = notification.chatChannelInfo.customType,
                                groupNotifications = groupNotifications
                            )
                    }
                }
            setClearedFromTray(false)
        }

        // The summary appears only when two or more chats have pending messages. Example: chat A
        // with 3 messages and chat B with 2 give two inbox lines and the text "5 messages from 2
        // chats".
        if (groupNotifications.size > 1) {
            val notificationBuilder = NotificationCompat.Builder(context, PUSH_TOPIC_ID)
            notificationBuilder.setGroup(CHAT_NOTIFICATION_GROUP)
                .setColor(ContextCompat.getColor(context, R.color.colorPrimary))
                .setSmallIcon(R.drawable.ic_notification)
                .setAutoCancel(true)
                .setContentIntent(getChatListDeepLink(context))
                .setDeleteIntent(getDeleteIntent(context))
                .setGroupSummary(true)
            val inboxStyle = NotificationCompat.InboxStyle()
            val notificationArray =
                ArrayList<ArrayList<ChatNotificationModel>>(groupNotifications.size)
            groupNotifications.forEach {
                notificationArray.add(it.value)
            }
            notificationArray.forEach {
                // first() is the earliest stored message, because getModifiedGroupsMap appends new
                // ones at the end.
                inboxStyle.addLine(formattedText(it.first().finalMessageText))
            }
            val notificationCount = notificationArray.fold(initial = 0) { acc, next ->
                acc + next.size
            }
            val groupCount = groupNotifications.size
            val summaryText = "$notificationCount messages from $groupCount chats"

            inboxStyle.setSummaryText(summaryText)
            notificationBuilder.setStyle(inboxStyle)
            map[SUMMARY_ID.toString()] = notificationBuilder.build()
        }

        // Create Notification Channel
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            val importance = NotificationManager.IMPORTANCE_HIGH
            val channel = NotificationChannel(PUSH_TOPIC_ID, PUSH_TOPIC_NAME, importance).apply {
                description = PUSH_TOPIC_DESC
                group = PUSH_CATEGORY_ID
                setShowBadge(true)
            }

            // Register the channel with the system
            val notificationManager: NotificationManager =
                context.getSystemService(NotificationManager::class.java)!!
            notificationManager.createNotificationChannelGroup(
                NotificationChannelGroup(PUSH_CATEGORY_ID, PUSH_CATEGORY_NAME)
            )
            notificationManager.createNotificationChannel(channel)
        }
        return map
    }

    @JvmStatic
    fun clearGroupNotification(context: Context, channelUrl: String) {
        val groupNotifications = getGroupNotificationsFromMMKV(context)

        // The cleared group and the remaining ones are cancelled below. The cleared-from-tray flag
        // then makes the next incoming message repost the remaining ones.
        groupNotifications.remove(channelUrl)

        val notificationManager = NotificationManagerCompat.from(context)
        notificationManager.cancel(channelUrl.hashCode())
        groupNotifications.keys.forEach {
            notificationManager.cancel(it.hashCode())
        }
        setGroupNotificationsToMMKV(context, groupNotifications)

        setClearedFromTray(true)
        // The summary is cancelled too; the next post rebuilds it only if at least two chats
        // remain.
        notificationManager.cancel(SUMMARY_ID.toString().hashCode())
    }

    private fun getGroupHeading(
        groupKey: String,
        title: String,
        groupNotifications: HashMap<String, ArrayList<ChatNotificationModel>>
    ): String {
        // Example: title "Team" with 3 stored messages gives "Team (3) ", trailing space included;
        // with 0 or 1 messages the title is returned unchanged.
        var suffix = ""
        val quantity = groupNotifications[groupKey]?.size ?: 0
        if (quantity > 1) {
            suffix = " ($quantity) "
        }
        return "$title$suffix"
    }

    /**
     * Opens the chat through an ACTION_VIEW deep link. FLAG_ONE_SHOT lets the PendingIntent be
     * sent only once, and FLAG_UPDATE_CURRENT refreshes the extras of a matching existing one.
     */
    @JvmStatic
    @Throws(IllegalArgumentException::class)
    fun getNotificationIntent(context: Context?, channelUrl: String, customType: String): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(getGroupChatUrl(channelUrl, customType))
        }
        return PendingIntent.getActivity(
            context,
            PENDING_INTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * Used by the summary notification. It shares request code 1 with the chat intents, but its
     * data URI differs, so it is a separate PendingIntent.
     */
    private fun getChatListDeepLink(context: Context): PendingIntent {
        val intent = Intent(Intent.ACTION_VIEW).apply {
            data = Uri.parse(CHAT_LIST_DEEP_LINK)
        }
        return PendingIntent.getActivity(
            context,
            PENDING_INTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_ONE_SHOT or PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    /**
     * The broadcast reaches NotificationDeleteReceiver when the user dismisses a chat notification
     * or the summary.
     */
    private fun getDeleteIntent(context: Context): PendingIntent {
        val intent = Intent(context, NotificationDeleteReceiver::class.java)
        // All delete intents share one request code. FLAG_UPDATE_CURRENT keeps the previous
        // PendingIntent valid each time one is built.
        return PendingIntent.getBroadcast(
            context,
            DELETE_INTENT_REQUEST_CODE,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT or PendingIntent.FLAG_IMMUTABLE
        )
    }

    private fun getGroupChatUrl(groupId: String, customType: String): String {
        return String.format(GROUP_CHAT_DEEPLINK, getChatWindowLink(groupId, customType = customType))
    }

    /**
     * DM-typed chats use the DM path and every other type uses the chat path; both carry groupId
     * as a query parameter.
     */
    private fun getChatWindowLink(groupId: String, customType: String): String {
        return if (customType == ChatType.DM.name) "https://www.sampleapp.example/DM?groupId=$groupId"
        else "https://www.sampleapp.example/chat?groupId=$groupId"
    }

    private fun showNotification(
        context: Context,
        map: Map<String, Notification>
    ) {
        // Uses the same hashCode mapping as the cancel calls, so posting replaces any notification
        // that has the same ID.
        val notificationManager = NotificationManagerCompat.from(context)
        map.entries.asSequence()
            .forEach { (groupId, notification) ->
                notificationManager.notify(groupId.hashCode(), notification)
            }
    }

    /**
     * RoundedBitmapDrawable is not a BitmapDrawable, so the circular avatar takes the canvas path,
     * where drawing applies the circular clip. Non-positive intrinsic sizes fall back to 1 because
     * Bitmap.createBitmap rejects zero dimensions.
     */
    private fun drawableToBitmap(drawable: Drawable): Bitmap {
        if (drawable is BitmapDrawable) {
            return drawable.bitmap
        }
        val width = if (drawable.intrinsicWidth > 0) drawable.intrinsicWidth else 1
        val height = if (drawable.intrinsicHeight > 0) drawable.intrinsicHeight else 1
        val bitmap = Bitmap.createBitmap(width, height, Bitmap.Config.ARGB_8888)
        val canvas = Canvas(bitmap)
        drawable.setBounds(0, 0, canvas.width, canvas.height)
        drawable.draw(canvas)
        return bitmap
    }

    /**
     * Message text is parsed as HTML, so any tags in it become styled spans. API N and later pass
     * the legacy mode flag, and older versions use the one-argument overload.
     */
    private fun formattedText(str: String?): Spanned {
        return if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
            Html.fromHtml(str, Html.FROM_HTML_MODE_LEGACY)
        } else {
            Html.fromHtml(str)
        }
    }
}
