/*
 * Function object that builds a MatchListForGroupQuery RoundDetails from a ResponseReader, leaving
 * all field reading to the RoundDetails companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.RoundDetails

import com.apollographql.apollo.api.internal.ResponseReader
internal object MatchListRoundDetailsReader : (ResponseReader) -> RoundDetails {
    override fun invoke(reader: ResponseReader): RoundDetails {
        return RoundDetails.invoke(reader)
    }
}
