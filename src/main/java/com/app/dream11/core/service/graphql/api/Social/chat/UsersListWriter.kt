/*
 * Fills the users list variable, writing each of the mutation's users as a custom ID scalar in
 * collection order.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldWriter
internal class UsersListWriter(
  private val mutation: MakeGroupAdminMutation
) : Function1<InputFieldWriter.ListItemWriter, Unit> {
  override fun invoke(listItemWriter: InputFieldWriter.ListItemWriter) {
    // An empty users collection writes no items.
    mutation.users.forEach { it ->
      listItemWriter.writeCustom(CustomType.ID, it)
    }
  }
}
