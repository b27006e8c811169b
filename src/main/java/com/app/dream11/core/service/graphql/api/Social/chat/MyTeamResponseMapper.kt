/*
 * Mapper declared over Any? that returns a nullable MyTeam built by MyTeam's invoke from the
 * reader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyTeamResponseMapper : ResponseFieldMapper<Any?> {
  public override fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.MyTeam? =
      DynamicContestChatCardQuery.MyTeam.invoke(responseReader)
}
