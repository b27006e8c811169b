/*
 * Fetches group members as an observable list and reports whether more members remain.
 */
package com.app.dream11.chat.interfaces;

import java.util.List;

import io.reactivex.Observable;

public interface IChatGroupMemberList {
  Observable<List<IGroupUser>> fetchMemberList();

  boolean hasMoreMember();
}
