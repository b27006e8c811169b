package com.app.dream11.core.service.graphql.api.Social.chat

import o.handleOnBackPressed
import o.remove

class MakeGroupAdminResponseMapper : handleOnBackPressed<MakeGroupAdminMutation.Data> {
  /**
   * Identical to DataMapper; changing only one gives two different parsings of Data.
   */
  override fun map(responseReader: remove): MakeGroupAdminMutation.Data? {
    return MakeGroupAdminMutation.Data.invoke(responseReader)
  }
}
