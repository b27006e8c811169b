package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Contest

import o.remove

internal object EdgeContestReader : (remove) -> Contest {
    /**
     * Parses in the same way as ContestMapper, but as a function object for nested reads.
     */
    override fun invoke(reader: remove): Contest {
        return Contest.invoke(reader)
    }
}
