/*
 * View model for a self-participant entry in a group. It holds an optional click handler, the chat
 * user and an admin flag that starts false. Setting the user notifies all bindings of this object.
 */
package com.app.dream11.chat.groups;

import androidx.databinding.BaseObservable;
import androidx.databinding.ObservableBoolean;

import com.app.dream11.chat.interfaces.IChatUser;

import kotlin.jvm.internal.DefaultConstructorMarker;

public final class GroupSelfParticipantVM extends BaseObservable {
  private final GroupSelfParticipantHandler handler;
  
  private IChatUser chatUser;
  
  private final ObservableBoolean isUserAdmin;
  
  public GroupSelfParticipantVM(GroupSelfParticipantHandler handler) {
    this.handler = handler;
    this.isUserAdmin = new ObservableBoolean(false);
  }
  
  /**
   * This is the default-argument constructor. Bit 1 of the mask drops the handler, so the
   * no-argument constructor, which passes mask 1, yields a model with a null handler.
   */
  public GroupSelfParticipantVM(GroupSelfParticipantHandler handler, int mask, DefaultConstructorMarker marker) {
    this(((mask & 1) != 0) ? null : handler);
  }
  
  public final GroupSelfParticipantHandler getHandler() {
    return this.handler;
  }
  
  public final IChatUser getChatUser() {
    return this.chatUser;
  }
  
  public final void setChatUser(IChatUser chatUser) {
    this.chatUser = chatUser;
    // chatUser is a plain field rather than an observable one, so notifyChange is what makes
    // bindings refresh after it changes.
    notifyChange();
  }
  
  public final ObservableBoolean isUserAdmin() {
    return this.isUserAdmin;
  }
  
  public GroupSelfParticipantVM() {
    this(null, 1, null);
  }
  
  /**
   * Receives clicks on this entry, with the view model passed in. It may be absent, since the
   * no-argument constructor leaves the handler null.
   */
  public static interface GroupSelfParticipantHandler {
    void onSelfParticipantClicked(GroupSelfParticipantVM participant);
  }
}
