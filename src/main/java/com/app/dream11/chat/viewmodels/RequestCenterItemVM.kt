/*
 * Wraps a chat channel as a bindable request card that exposes its name, cover picture, and last
 * message text and time. Taps are forwarded to an optional RequestHandler, and replacing the group
 * notifies every binding. The two tracker checks each return true at most once per item, and only
 * for the first two cards when tracking is enabled.
 */
package com.app.dream11.chat.viewmodels

import androidx.databinding.BaseObservable
import androidx.databinding.Bindable
import com.app.dream11.chat.interfaces.IChatChannel
import com.app.dream11.chat.interfaces.IMessage
import common.PerformanceCommonParams
import o.TimeFormatter

class RequestCenterItemVM constructor(
  chatChannel: IChatChannel,
  handler: RequestHandler? = null,
  val cardWidth: Int? = null,
  val index: Int = 0,
  val performanceCommonParams: PerformanceCommonParams? = null,
  val eventName: String = "",
  val isTrackerEnabled: Boolean = false
) : BaseObservable() {

  var isFlagEventTriggered = false
  var isCardEventTriggered = false

  /**
   * Assigning a new channel calls notifyChange, so every bound getter re-reads from it.
   */
  var group: IChatChannel = chatChannel
    set(group) {
      field = group
      notifyChange()
    }

  /**
   * Captured from the constructor's channel; assigning group later does not update it.
   */
  var lastMessage: IMessage? = chatChannel.lastMessage
    private set(lastMessage) {
      field = lastMessage
      // notify the bindings that depend on the last message
      notifyPropertyChanged(48)
      notifyPropertyChanged(49)
    }

  /**
   * With no handler, each click lambda does nothing.
   */
  val requestClick: () -> Unit = {
    handler?.onRequestClicked(group.channelUrl)
  }

  val requestAcceptClick: () -> Unit = {
    handler?.onRequestAcceptClicked(this)
  }

  val requestRejectClick: () -> Unit = {
    handler?.onRequestRejectClicked(this)
  }

  /**
   * Labels are one-based, so index 0 yields the suffix 1.
   */
  val profileContentDescription = "Profile_Picture_Component_" + (index + 1)
  val cardContentDescription = "Request_Card_Component_" + (index + 1)

  interface RequestHandler {
    fun onRequestClicked(channelId: String)
    fun onRequestAcceptClicked(item: RequestCenterItemVM) {}
    fun onRequestRejectClicked(item: RequestCenterItemVM) {}
  }

  fun getCoverPic(): String {
    return group.channelProfileUrl
  }

  @Bindable
  fun getGroupName(): String {
    return group.channelName
  }

  @Bindable
  fun getLastMessageText(): String? {
    return if (lastMessage != null) lastMessage!!.message else null
  }

  @Bindable
  fun getLastMessageTime(): String {
    // Returns an empty string rather than null when there is no last message.
    return lastMessage?.let { TimeFormatter.format(it.messageTimestamp) } ?: ""
  }

  /**
   * The flag is set on the first enabled call whatever the index, so every later call returns
   * false. Index 0 returns true once, while index 2 returns false and still uses up the flag.
   */
  fun enableProfileTracker(): Boolean {
    return if (!isFlagEventTriggered && isTrackerEnabled) {
      isFlagEventTriggered = true
      index < 2
    } else {
      false
    }
  }

  /**
   * Follows the same one-shot rule as enableProfileTracker but keeps its own flag, so card and
   * profile events are counted separately.
   */
  fun enableCardTracker(): Boolean {
    return if (!isCardEventTriggered && isTrackerEnabled) {
      isCardEventTriggered = true
      index < 2
    } else {
      false
    }
  }

}
