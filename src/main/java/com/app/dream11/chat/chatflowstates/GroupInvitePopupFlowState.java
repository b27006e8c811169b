/*
 * Opens the group invite popup for one group id by passing that id and the screen id to the shared
 * chat flow-state base.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import o.ParameterChecks;

public final class GroupInvitePopupFlowState extends BaseChatFlowState {

  public GroupInvitePopupFlowState(String groupId) {
    super(groupId, FlowStates.GROUP_INVITE_POPUP, null, null, 12, null);
    ParameterChecks.checkNotNull(groupId, "groupId");
  }
}
