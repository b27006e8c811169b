package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Reads a MatchListForGroupQuery.SquadSecond object from a response reader by handing the reader
 * to SquadSecond's companion invoke factory, keeping no state.
 */
public class SquadSecondMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadSecond> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadSecond =
            MatchListForGroupQuery.SquadSecond.invoke(responseReader)
  }
