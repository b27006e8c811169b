/*
 * Function object that builds a MatchListForGroupQuery InviterInfo from a ResponseReader by
 * forwarding to the InviterInfo companion invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.InviterInfo

import com.apollographql.apollo.api.internal.ResponseReader
internal object EdgeInviterInfoReader : (ResponseReader) -> InviterInfo {
    override fun invoke(reader: ResponseReader): InviterInfo {
        return InviterInfo.invoke(reader)
    }
}
