package com.app.dream11.core.service.graphql.api.Social.chat

import o.handleOnBackPressed
import o.remove

public class SquadFirstMapper : handleOnBackPressed<MatchListForGroupQuery.SquadFirst> {
    override fun map(responseReader: remove): MatchListForGroupQuery.SquadFirst =
            MatchListForGroupQuery.SquadFirst.invoke(responseReader)
  }
