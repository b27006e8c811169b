/*
 * Apollo ResponseFieldMapper for a MatchListForGroupQuery RoundDetails; map forwards the reader to
 * the RoundDetails companion invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.RoundDetails

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class RoundDetailsMapper : ResponseFieldMapper<RoundDetails?> {
    override fun map(responseReader: ResponseReader): RoundDetails {
        return RoundDetails.invoke(responseReader)
    }
}
