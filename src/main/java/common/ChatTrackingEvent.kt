package common

import com.app.dream11.model.NewEvents

/** An analytics event raised by the chat screens; IChatFeature.trackChatEvents sends it. */
open class ChatTrackingEvent(eventName: String) : NewEvents(eventName)
