/*
 * Function object that turns a ResponseReader into a MatchListForGroupQuery Contest by forwarding
 * to the Contest companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Contest

import com.apollographql.apollo.api.internal.ResponseReader
internal object EdgeContestReader : (ResponseReader) -> Contest {
    override fun invoke(reader: ResponseReader): Contest {
        return Contest.invoke(reader)
    }
}
