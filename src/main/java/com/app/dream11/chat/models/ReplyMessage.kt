package com.app.dream11.chat.models

import com.app.dream11.chat.ChatFeatureContants

/**
 * The quoted parent of a reply, stored as JSON in the reply's data. version is the serialization
 * version it was written with.
 */
data class ReplyMessage(
    val version: Int,
    val customType: String,
    val messageText: String?,
    val messageFilePath: String?,
    val messageId: Long,
    val messageTimestamp: Long,
    val senderReply: ReplyMessageSender,
    val mediaType: String?,
    val mediaId: String?,
) {
    /** A reply written by a newer app version may carry fields this one cannot show. */
    val isSupportedReplyMessage: Boolean
        get() = version <= ChatFeatureContants.REPLY_MESSSAGE_SERIALIZATION_VERSION
}

data class ReplyMessageSender(
    val id: String,
    val nickName: String,
    val encryptedMetaData: String?,
    val encryptedProfilePic: String?,
)
