package com.app.dream11.core.service.graphql.api.Social.chat

import o.remove
import kotlin.jvm.internal.Lambda

internal object SquadSecondSelector : Lambda<MatchListForGroupQuery.SquadSecond>(1),
    (remove) -> MatchListForGroupQuery.SquadSecond {
    override fun invoke(reader: remove): MatchListForGroupQuery.SquadSecond =
            MatchListForGroupQuery.SquadSecond.invoke(reader)
  }
