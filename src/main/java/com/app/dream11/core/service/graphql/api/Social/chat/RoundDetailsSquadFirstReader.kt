package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.SquadFirst

import o.remove

internal object RoundDetailsSquadFirstReader : (remove) -> SquadFirst {
    /**
     * Parses the SquadFirst block of round details and keeps no state.
     */
    override fun invoke(reader: remove): SquadFirst {
        return SquadFirst.invoke(reader)
    }
}
