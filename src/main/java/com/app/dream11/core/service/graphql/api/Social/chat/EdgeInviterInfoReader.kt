package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.InviterInfo

import o.remove

internal object EdgeInviterInfoReader : (remove) -> InviterInfo {
    /**
     * Parses an edge's inviter block through InviterInfo.invoke; this object keeps no state.
     */
    override fun invoke(reader: remove): InviterInfo {
        return InviterInfo.invoke(reader)
    }
}
