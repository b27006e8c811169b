/*
 * Writes a myTeams list back out as one object per team, each serialized by that MyTeam's own
 * marshaller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseWriter

internal object ContestMyTeamsWriter : Function2<List<DynamicContestChatCardQuery.MyTeam>?,
    ResponseWriter.ListItemWriter, Unit> {
  public override
      fun invoke(list: List<DynamicContestChatCardQuery.MyTeam>?,
      listItemWriter: ResponseWriter.ListItemWriter): Unit {
    // A null list writes no items, and an empty list writes none either.
    list?.forEach {
      listItemWriter.writeObject(it.marshaller())
    }
  }
}
