package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Narrows the declared Any? result to Contest by delegating to Contest.invoke.
 */
class ContestResponseMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Contest? =
      DynamicContestChatCardQuery.Contest.invoke(responseReader)
}
