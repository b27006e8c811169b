package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.ObservableBoolean
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IGroupUser

/**
 * Page VM of the group invite preview: the group's name, cover and member count, the first
 * members, the loading flag and the join error.
 */
class GroupJoinVM(val groupJoinHandler: GroupJoinHandler) : BaseObservable() {

    val isLoading = ObservableBoolean(false)

    val memberList: MutableList<IGroupUser> = ArrayList()

    var chatChannel: IChatChannel? = null
        private set

    var errorMessage: String? = null
        private set

    val groupName: String?
        get() = chatChannel?.channelName

    val coverImage: String?
        get() = chatChannel?.channelProfileUrl

    val groupMemberCount: Int
        get() = chatChannel?.memberCount ?: 0

    fun setChatChannel(chatChannel: IChatChannel) {
        this.chatChannel = chatChannel
        notifyChange()
    }

    fun setErrorMessage(errorMessage: String?) {
        this.errorMessage = errorMessage
        notifyChange()
    }

    interface GroupJoinHandler {
        fun onJoinRequested()
    }
}
