package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.RoundDetails

import o.remove

internal object MatchListRoundDetailsReader : (remove) -> RoundDetails {
    /**
     * Parses round details through RoundDetails.invoke; this object keeps no state.
     */
    override fun invoke(reader: remove): RoundDetails {
        return RoundDetails.invoke(reader)
    }
}
