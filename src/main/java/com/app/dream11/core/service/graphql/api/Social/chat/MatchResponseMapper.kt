/*
 * Mapper declared over Any? that returns a nullable Match parsed by Match's invoke from the
 * reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchResponseMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.Match? =
      DynamicContestChatCardQuery.Match.invoke(responseReader)
}
