/*
 * A deferred action that dispatches a named event from React to the home screen. For most keys, it
 * acts only when the React context's current activity is a ReactHomeActivity, calling that
 * activity directly or calling the chat list fragment found under the supplied tag. The chat-tab
 * keys also set the shared isChatTabFocused flag on the React navigator, whichever activity is
 * current. Keys that match no branch do nothing.
 */
package com.app.dream11.react

import com.app.dream11.chat.chatlist.ChatListFragment
import com.app.dream11.dream11.ReactHomeActivity
import java.io.Serializable
import shared.ReactFlowRouter as ReactNavigator

internal class TriggerFromNativeAction(
    private val key: String,
    private val impl: D11ReactJSIModuleImpl,
    private val map: HashMap<String, Serializable>,
    private val chatListFragmentClassName: String,
) : () -> Unit {
    override fun invoke() {
        when (key) {
            "CHAT_WINDOW_IN_FOCUS" -> {
                // groupId must be present in the map as a String; otherwise the cast throws.
                if (impl.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    (impl.reactApplicationContext.currentActivity as ReactHomeActivity).setChatWindowFocus(true, map.get("groupId") as String)
                }
            }
            "CHAT_WINDOW_LOST_FOCUS" -> {
                // An empty group id is passed together with false to clear the chat window focus.
                if (impl.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    (impl.reactApplicationContext.currentActivity as ReactHomeActivity).setChatWindowFocus(false, "")
                }
            }
            "CHAT_TAB_IN_FOCUS" -> {
                // The flag is set before the activity check, so it changes even when the home
                // activity is not current.
                ReactNavigator.isChatTabFocused = true
                if (impl.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    // The fragment is looked up by the tag passed in. A null result or any other
                    // fragment type is ignored.
                    val chatListFragment =
                        (impl.reactApplicationContext.currentActivity as ReactHomeActivity).supportFragmentManager.findFragmentByTag(chatListFragmentClassName)
                    when (chatListFragment) {
                        is ChatListFragment ->
                            chatListFragment.refreshPage()
                    }
                }
            }
            "CHAT_TAB_LOST_FOCUS" -> {
                // Mirrors the tab-focus case: the flag is cleared, and the chat list fragment, if
                // present, is told to disconnect.
                ReactNavigator.isChatTabFocused = false
                if (impl.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    val chatListFragment =
                        (impl.reactApplicationContext.currentActivity as ReactHomeActivity).supportFragmentManager.findFragmentByTag(chatListFragmentClassName)
                    when (chatListFragment) {
                        is ChatListFragment ->
                            chatListFragment.disconnectSenbird()
                    }
                }
            }
            "HOME_RN_BOTTOM_TAB_FOCUSSED" -> {
                // isHomeVisible must be present in the map as a Boolean, or the cast throws.
                if (impl.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    (impl.reactApplicationContext.currentActivity as ReactHomeActivity).setHomeVisible(map.get("isHomeVisible") as Boolean)
                }
            }
            "BOTTOM_TABS_READY" -> {
                if (impl.reactApplicationContext.currentActivity is ReactHomeActivity) {
                    (impl.reactApplicationContext.currentActivity as ReactHomeActivity).onBottomTabsReady()
                }
            }
            "SEND_NOTIFICATION_COUNT_EVENT" -> {
                val currentActivity =
                    if (impl.reactApplicationContext.currentActivity is ReactHomeActivity)
                        impl.reactApplicationContext.currentActivity as ReactHomeActivity
                    else
                        impl.reactApplicationContext.currentActivity
            }
        }
    }
}
