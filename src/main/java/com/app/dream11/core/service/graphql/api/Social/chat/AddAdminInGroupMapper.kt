package com.app.dream11.core.service.graphql.api.Social.chat

import o.handleOnBackPressed
import o.remove

class AddAdminInGroupMapper : handleOnBackPressed<MakeGroupAdminMutation.AddAdminInGroup> {
  /**
   * Parsing is delegated entirely to AddAdminInGroup.invoke, reading from responseReader.
   */
  override fun map(responseReader: remove): MakeGroupAdminMutation.AddAdminInGroup? {
    return MakeGroupAdminMutation.AddAdminInGroup.invoke(responseReader)
  }
}
