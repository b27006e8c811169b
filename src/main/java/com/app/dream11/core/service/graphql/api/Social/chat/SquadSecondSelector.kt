package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
import kotlin.jvm.internal.Lambda

/**
 * Exposes SquadSecond's invoke factory as a stateless one-argument lambda object, so code
 * expecting a (ResponseReader) -> SquadSecond function can use this object to read one.
 */
internal object SquadSecondSelector : Lambda<MatchListForGroupQuery.SquadSecond>(1),
    (ResponseReader) -> MatchListForGroupQuery.SquadSecond {
    override fun invoke(reader: ResponseReader): MatchListForGroupQuery.SquadSecond =
            MatchListForGroupQuery.SquadSecond.invoke(reader)
  }
