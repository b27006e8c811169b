package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Reads a MatchListForGroupQuery.SquadFirst object from a response reader by handing the reader to
 * SquadFirst's companion invoke factory, keeping no state.
 */
public class SquadFirstMapper : ResponseFieldMapper<MatchListForGroupQuery.SquadFirst> {
    override fun map(responseReader: ResponseReader): MatchListForGroupQuery.SquadFirst =
            MatchListForGroupQuery.SquadFirst.invoke(responseReader)
  }
