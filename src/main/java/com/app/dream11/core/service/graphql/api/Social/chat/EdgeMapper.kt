/*
 * Apollo ResponseFieldMapper for a MatchListForGroupQuery Edge; map passes the reader to the Edge
 * companion invoke and returns the Edge it builds.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Edge

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class EdgeMapper : ResponseFieldMapper<Edge?> {
    override fun map(responseReader: ResponseReader): Edge {
        return Edge.invoke(responseReader)
    }
}
