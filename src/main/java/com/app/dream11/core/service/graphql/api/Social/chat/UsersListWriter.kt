package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType
import o.initializeReflectiveFields

internal class UsersListWriter(
  private val mutation: MakeGroupAdminMutation
) : Function1<initializeReflectiveFields.values, Unit> {
  override fun invoke(listItemWriter: initializeReflectiveFields.values) {
    // Each user is written as CustomType.ID in list order; an empty users list writes no items.
    mutation.users.forEach { it ->
      listItemWriter.values(CustomType.ID, it)
    }
  }
}
