package com.app.dream11.chat

import android.content.BroadcastReceiver
import android.content.Context
import android.content.Intent

/**
 * Gets the delete intent of the chat notifications: once the user swipes them away, the stored
 * history is dropped so the next message starts a fresh notification.
 */
class NotificationDeleteReceiver : BroadcastReceiver() {
    override fun onReceive(context: Context, intent: Intent?) {
        ChatNotificationHelper.clearNotifications(context)
    }
}
