/*
 * Opens the group invite screen for one channel URL by passing the URL and the screen id to the
 * shared chat flow-state base.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import o.ParameterChecks;

public final class GroupInviteFlowState extends BaseChatFlowState {

  public GroupInviteFlowState(String channelUrl) {
    super(channelUrl, FlowStates.GROUP_INVITE, null, null, 12, null);
    ParameterChecks.checkNotNull(channelUrl, "channelUrl");
  }
}
