/*
 * Pairs a list of chat channels with the channel event that goes with it, so a consumer receives
 * both in one value. Both are checked for null on construction, and the list is kept as passed and
 * retyped as a list of IChatChannel.
 */
package com.app.dream11.chat.groups;

import com.app.dream11.chat.interfaces.IChatChannel;

import java.util.List;

import o.Checks;

public final class ChannelData {
  private final List<IChatChannel> chatChannelList;
  
  private final ChannelEvent event;
  
  public ChannelData(List<? extends IChatChannel> chatChannelList, ChannelEvent event) {
    Checks.checkNotNullParameter(chatChannelList, "chatChannelList");
    Checks.checkNotNullParameter(event, "event");
    this.chatChannelList = (List)chatChannelList;
    this.event = event;
  }
  
  public final List<IChatChannel> getChatChannelList() {
    return this.chatChannelList;
  }
  
  public final ChannelEvent getEvent() {
    return this.event;
  }
}
