package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo

import o.remove

internal object MatchListPageInfoReader : (remove) -> PageInfo {
    /**
     * Reads PageInfo, which is distinct from PageInfo1 under GetMatchListForGroup.
     */
    override fun invoke(reader: remove): PageInfo {
        return PageInfo.invoke(reader)
    }
}
