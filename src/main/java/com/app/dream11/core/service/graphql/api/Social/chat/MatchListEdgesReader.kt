package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge

import o.remove

internal object MatchListEdgesReader :
    (remove.valueOf) -> Edge {
    override fun invoke(reader: remove.valueOf): Edge {
        // Hands the single-edge reader to reader.values and adds no logic of its own.
        return reader.values(MatchListEdgeReader)
    }
}
