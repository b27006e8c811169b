package com.app.dream11.core.service.graphql.api.Social.chat

import o.handleOnBackPressed
import o.remove

public class SquadSecondMapper : handleOnBackPressed<MatchListForGroupQuery.SquadSecond> {
    override fun map(responseReader: remove): MatchListForGroupQuery.SquadSecond =
            MatchListForGroupQuery.SquadSecond.invoke(responseReader)
  }
