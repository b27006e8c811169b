/*
 * Writes the mutation's variables into Apollo's input writer: channelUrl as a string, then users
 * as a list that UsersListWriter fills.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
class MakeGroupAdminVariablesMarshaller(private val mutation: MakeGroupAdminMutation) : InputFieldMarshaller {
  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("channelUrl", mutation.channelUrl)
    writer.writeList("users",
        UsersListWriter(mutation))
  }
}
