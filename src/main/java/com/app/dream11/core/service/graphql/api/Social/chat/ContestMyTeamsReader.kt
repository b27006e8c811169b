/*
 * Reads one element of the myTeams list by opening the item as an object and parsing it through
 * ContestMyTeamReader.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestMyTeamsReader : Function1<ResponseReader.ListItemReader,
    DynamicContestChatCardQuery.MyTeam> {
  public override
      fun invoke(reader: ResponseReader.ListItemReader): DynamicContestChatCardQuery.MyTeam =
      reader.readObject(ContestMyTeamReader)
}
