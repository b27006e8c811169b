package app

import com.app.dream11.core.service.graphql.api.type.MyConnectionStatus
import com.app.dream11.dream11.messagepool.NotifyType
import o.Message

/** Tells the listeners that the user's connection with another user changed. */
class FollowStatusMessage(val data: Data) : Message(NotifyType.UPDATE_FOLLOW_STATUS, data) {
    data class Data(val userGuid: String, val socialConnectionStatus: MyConnectionStatus)
}
