/*
 * Function object that builds a MatchListForGroupQuery SquadFirst from a ResponseReader by
 * forwarding to the SquadFirst companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.SquadFirst

import com.apollographql.apollo.api.internal.ResponseReader
internal object RoundDetailsSquadFirstReader : (ResponseReader) -> SquadFirst {
    override fun invoke(reader: ResponseReader): SquadFirst {
        return SquadFirst.invoke(reader)
    }
}
