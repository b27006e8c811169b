package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge

import o.handleOnBackPressed
import o.remove

class EdgeMapper : handleOnBackPressed<Edge?> {
    /**
     * Returns a non-null Edge even though the mapper's type argument allows null.
     */
    override fun map(responseReader: remove): Edge {
        return Edge.invoke(responseReader)
    }
}
