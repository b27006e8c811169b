package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge

import o.remove

internal object MatchListEdgeReader : (remove) -> Edge {
    /**
     * Parses a single edge for MatchListEdgesReader.
     */
    override fun invoke(reader: remove): Edge {
        return Edge.invoke(reader)
    }
}
