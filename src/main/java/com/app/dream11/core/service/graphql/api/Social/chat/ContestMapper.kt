/*
 * Apollo ResponseFieldMapper for a MatchListForGroupQuery Contest; map passes the reader unchanged
 * to the Contest companion invoke and returns the object it builds.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Contest

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class ContestMapper : ResponseFieldMapper<Contest?> {
    override fun map(responseReader: ResponseReader): Contest {
        return Contest.invoke(responseReader)
    }
}
