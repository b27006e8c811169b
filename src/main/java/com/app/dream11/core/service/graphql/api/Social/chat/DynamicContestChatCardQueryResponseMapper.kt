/*
 * Top-level response mapper for the query: it maps the root reader to a nullable Data through
 * Data's invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class DynamicContestChatCardQueryResponseMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Data? =
      DynamicContestChatCardQuery.Data.invoke(responseReader)
}
