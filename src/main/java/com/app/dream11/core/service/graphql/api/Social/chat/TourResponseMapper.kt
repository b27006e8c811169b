package com.app.dream11.core.service.graphql.api.Social.chat

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Mapper form of ContestTourReader; both delegate to Tour.invoke.
 */
class TourResponseMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Tour? =
      DynamicContestChatCardQuery.Tour.invoke(responseReader)
}
