/*
 * Apollo ResponseFieldMapper for a MatchListForGroupQuery InviterInfo; map passes the reader
 * unchanged to the InviterInfo companion invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.InviterInfo

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class InviterInfoMapper : ResponseFieldMapper<InviterInfo?> {
    override fun map(responseReader: ResponseReader): InviterInfo {
        return InviterInfo.invoke(responseReader)
    }
}
