/*
 * Receives mini profile actions on a user. Only removal must be implemented; the two admin actions
 * by default just pass teamName to ArgChecks.requireArg.
 */
package com.app.dream11.chat.interfaces;

import o.ArgChecks;

public interface IMiniProfileActionCallback {

  void onRemoveUserFromGroupClicked(int userID, String channelUrl);

  default void onMakeGroupAdminClicked(int userID, String teamName) {
    ArgChecks.requireArg(teamName, "teamName");
  }

  default void onRemoveAsGroupAdminClicked(int userID, String teamName) {
    ArgChecks.requireArg(teamName, "teamName");
  }
}
