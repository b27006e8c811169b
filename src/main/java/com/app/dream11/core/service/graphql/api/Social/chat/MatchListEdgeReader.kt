/*
 * Parses one Edge from a ResponseReader through the Edge companion invoke; MatchListEdgesReader
 * uses it for each element of the edges array.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge

import com.apollographql.apollo.api.internal.ResponseReader
internal object MatchListEdgeReader : (ResponseReader) -> Edge {
    override fun invoke(reader: ResponseReader): Edge {
        return Edge.invoke(reader)
    }
}
