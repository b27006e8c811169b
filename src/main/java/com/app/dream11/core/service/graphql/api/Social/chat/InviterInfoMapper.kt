package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.InviterInfo

import o.handleOnBackPressed
import o.remove

class InviterInfoMapper : handleOnBackPressed<InviterInfo?> {
    /**
     * Returns a non-null InviterInfo even though the type argument is nullable.
     */
    override fun map(responseReader: remove): InviterInfo {
        return InviterInfo.invoke(responseReader)
    }
}
