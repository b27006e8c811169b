/*
 * Apollo ResponseFieldMapper for the GetMatchListForGroup result object; map forwards the reader
 * to the GetMatchListForGroup companion invoke, which reads the fields and builds the value.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.GetMatchListForGroup

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class GetMatchListForGroupMapper : ResponseFieldMapper<GetMatchListForGroup?> {
    override fun map(responseReader: ResponseReader): GetMatchListForGroup {
        return GetMatchListForGroup.invoke(responseReader)
    }
}
