package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Mapper for a contest field, declared over Any? but returning a nullable Contest built by
 * Contest's invoke from the reader.
 */
class ContestResponseMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Contest? =
      DynamicContestChatCardQuery.Contest.invoke(responseReader)
}
