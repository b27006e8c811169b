package com.app.dream11.chat

import com.app.dream11.chat.interfaces.IChatUser
import com.app.dream11.chat.interfaces.IGroupUser
import com.app.dream11.chat.interfaces.IMessage
import com.sendbird.android.BaseMessage
import com.sendbird.android.Member
import com.sendbird.android.User

/** Turns the chat service's objects and errors into the app's own ones. */
interface ISendbirdDataExtractor {
    fun getChatUser(user: User): IChatUser

    fun getGroupUser(member: Member): IGroupUser

    fun getMessage(baseMessage: BaseMessage): IMessage

    fun mapErrorFromSendbird(e: Throwable): Throwable
}
