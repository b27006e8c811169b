/*
 * Writes the four ContestShareQuery variables into an Apollo input writer: site as a string, match
 * and tour IDs as ints, and contest ID as the custom ID scalar.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.CustomType
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
import com.apollographql.apollo.api.ScalarType
class ContestShareVariablesMarshaller(private val query: ContestShareQuery) : InputFieldMarshaller {

  override fun marshal(writer: InputFieldWriter) {
    writer.writeString("site", query.site)
    writer.writeInt("matchId", query.matchId)
    writer.writeInt("tourId", query.tourId)
    writer.writeCustom("contestId", CustomType.ID as ScalarType, query.contestId)
  }
}
