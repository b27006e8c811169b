/*
 * Mapper declared over Any? that builds a nullable Tour by passing the reader to Tour's invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourResponseMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Tour? =
      DynamicContestChatCardQuery.Tour.invoke(responseReader)
}
