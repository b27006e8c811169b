/*
 * Reads one element of the edges array: readObject opens the element as an object and parses it
 * with MatchListEdgeReader, returning the Edge.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge

import com.apollographql.apollo.api.internal.ResponseReader
internal object MatchListEdgesReader :
    (ResponseReader.ListItemReader) -> Edge {
    override fun invoke(reader: ResponseReader.ListItemReader): Edge {
        return reader.readObject(MatchListEdgeReader)
    }
}
