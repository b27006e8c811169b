/*
 * Wraps MyTeam parsing as a function object; ContestMyTeamsReader uses it to turn each opened list
 * element into a MyTeam.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestMyTeamReader : Function1<ResponseReader, DynamicContestChatCardQuery.MyTeam>
    {
  public override fun invoke(reader: ResponseReader): DynamicContestChatCardQuery.MyTeam =
      DynamicContestChatCardQuery.MyTeam.invoke(reader)
}
