/*
 * Mapper declared over Any? that builds the query's Data result through Data's invoke on the given
 * reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DataResponseMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Data? =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}
