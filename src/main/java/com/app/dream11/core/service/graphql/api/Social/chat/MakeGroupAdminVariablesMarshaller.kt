package com.app.dream11.core.service.graphql.api.Social.chat

import o.OnBackPressedCallback
import o.initializeReflectiveFields

class MakeGroupAdminVariablesMarshaller(private val mutation: MakeGroupAdminMutation) : OnBackPressedCallback {
  /**
   * Writes the same two keys as MakeGroupAdminVariables.valueMap, so keep the names in step.
   */
  override fun marshal(writer: initializeReflectiveFields) {
    writer.valueOf("channelUrl", mutation.channelUrl)
    writer.valueOf("users",
        UsersListWriter(mutation))
  }
}
