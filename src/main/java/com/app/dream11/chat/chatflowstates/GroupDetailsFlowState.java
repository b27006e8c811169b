/*
 * Opens the group detail screen for one group URL by handing the URL and the screen id to the
 * shared chat flow-state base.
 */
package com.app.dream11.chat.chatflowstates;

import com.app.dream11.utils.FlowStates;

import o.ParameterChecks;

public final class GroupDetailsFlowState extends BaseChatFlowState {

  public GroupDetailsFlowState(String groupUrl) {
    super(groupUrl, FlowStates.GROUP_DETAIL, null, null, 12, null);
    ParameterChecks.checkNotNull(groupUrl, "groupUrl");
  }
}
