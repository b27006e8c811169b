/*
 * A paged source of chat channels: it emits fetched channel data and reports whether more remain.
 */
package com.app.dream11.chat.interfaces;

import com.app.dream11.chat.groups.ChannelData;

import io.reactivex.Observable;

public interface IChatGroupList {
  Observable<ChannelData> fetchGroupList();

  boolean hasMoreGroups();
}
