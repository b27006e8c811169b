/*
 * Wraps a group channel so chat screens get a display name, picture and operator flag. Group chats
 * use the channel's own name and cover URL. One-on-one chats show the other member's team name and
 * picture, found by asking the data extractor which member is the current user. Both values are
 * worked out once, on first read, then cached, and refresh is handed to the base class.
 */
package com.app.dream11.chat.sendbird

import com.app.dream11.chat.ISendbirdDataExtractor
import com.app.dream11.chat.interfaces.IGroupChatChannel
import com.app.dream11.chat.isGroupChat
import com.app.dream11.chat.isOneOnOneChat
import com.sendbird.android.GroupChannel
import com.sendbird.android.Member
import io.reactivex.Observable as AsyncResult

class Dream11GroupChatChannel(
  groupChannel: GroupChannel,
  dataExtractor: ISendbirdDataExtractor
) : BaseChatChannel(groupChannel, dataExtractor), IGroupChatChannel {

  // In a one-on-one chat, the other member's picture is shown
  private val profilePicToShow: String by lazy {
    when {
      groupChannel.isGroupChat() -> groupChannel.coverUrl
      // Only the first two members are checked: members[0] is taken unless it is the current user,
      // else members[1]. Fewer than two members gives an empty string.
      groupChannel.isOneOnOneChat() && groupChannel.members.size >= 2 -> {
        val groupUser = dataExtractor.getGroupUser(groupChannel.members[0])
        if (!groupUser.isCurrentUser) {
          // A missing picture URL becomes an empty string, so the property is never null.
          groupUser.profilePicUrl ?: ""
        } else {
          dataExtractor.getGroupUser(groupChannel.members[1]).profilePicUrl ?: ""
        }
      }
      else -> ""
    }
  }

  // In a one-on-one chat, the other member's team name is shown
  private val groupName: String by lazy {
    when {
      groupChannel.isGroupChat() -> groupChannel.name
      groupChannel.isOneOnOneChat() && groupChannel.members.size >= 2 -> {
        val groupUser = dataExtractor.getGroupUser(groupChannel.members[0])
        if (!groupUser.isCurrentUser) {
          groupUser.teamName
        } else {
          dataExtractor.getGroupUser(groupChannel.members[1]).teamName
        }
      }
      else -> ""
    }
  }

  override fun refresh(): AsyncResult<Boolean> = refreshChannel()

  override val channelName: String get() = groupName

  override val channelProfileUrl: String get() = profilePicToShow

  override val isUserOperator: Boolean get() = groupChannel.myRole == Member.Role.OPERATOR
}
