/*
 * Mapper declared over Any? that reads the fragment part of a MyTeam by handing the reader to
 * MyTeam.Fragments' invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyTeamFragmentsResponseMapper : ResponseFieldMapper<Any?> {
  public override
      fun map(responseReader: ResponseReader): DynamicContestChatCardQuery.MyTeam.Fragments? =
      DynamicContestChatCardQuery.MyTeam.Fragments.invoke(responseReader)
}
