/*
 * Apollo ResponseFieldMapper for a MatchListForGroupQuery MatchList; map forwards the reader to
 * the MatchList companion invoke and returns the object it builds.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class MatchListMapper : ResponseFieldMapper<MatchList?> {
    override fun map(responseReader: ResponseReader): MatchList {
        return MatchList.invoke(responseReader)
    }
}
