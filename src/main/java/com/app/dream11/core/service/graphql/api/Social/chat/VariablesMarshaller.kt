/*
 * Writes the query's four arguments into an InputFieldWriter under the same names used in the
 * variables map. Each argument is written with a type-specific call.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter

class VariablesMarshaller(
  private val query: DynamicContestChatCardQuery,
) : InputFieldMarshaller {
  public override fun marshal(writer: InputFieldWriter): Unit {
    writer.writeString("site", query.site)
    // matchId and tourId are written as integers.
    writer.writeInt("matchId", query.matchId)
    writer.writeInt("tourId", query.tourId)
    // contestId is written as the schema's ID custom type, so its encoding follows whatever
    // handling is registered for CustomType.ID.
    writer.writeCustom("contestId", CustomType.ID, query.contestId)
  }
}
