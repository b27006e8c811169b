package com.app.dream11.core.service.graphql.api.Social.chat

import o.handleOnBackPressed
import o.remove

class DataMapper : handleOnBackPressed<MakeGroupAdminMutation.Data> {
  /**
   * Same parsing as MakeGroupAdminResponseMapper, since both delegate to Data.invoke.
   */
  override fun map(responseReader: remove): MakeGroupAdminMutation.Data? {
    return MakeGroupAdminMutation.Data.invoke(responseReader)
  }
}
