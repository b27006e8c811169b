package common

import o.AnalyticsEvent
import o.ScreenName

/** The chat list's floating button was tapped, with how many chats the list holds. */
data class ChatFabClickedEvent(val chatCount: ChatCount, val screenName: ScreenName) : AnalyticsEvent {
    override fun toProperties(): Map<String, Any?> = mapOf(
        "eventName" to "ChatFabClicked",
        "ChatCount" to chatCount.value,
        "ScreenName" to screenName.value,
    )
}

/** The chat list failed to load. */
data class ChatListLoadErrorEvent(
    val httpStatusCode: HttpStatusCode,
    val errorText: ErrorText,
    val screenName: ScreenName,
) : AnalyticsEvent {
    override fun toProperties(): Map<String, Any?> = mapOf(
        "eventName" to "ChatListLoadError",
        "HttpStatusCode" to httpStatusCode.value,
        "ErrorText" to errorText.value,
        "ScreenName" to screenName.value,
    )
}

/** A page of a pager was shown. */
data class PageSelectedEvent(val pageName: PageName, val screenName: ScreenName) : AnalyticsEvent {
    override fun toProperties(): Map<String, Any?> = mapOf(
        "eventName" to "PageSelected",
        "PageName" to pageName.value,
        "ScreenName" to screenName.value,
    )
}
