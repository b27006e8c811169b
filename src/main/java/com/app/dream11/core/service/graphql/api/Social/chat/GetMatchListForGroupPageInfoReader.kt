package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo1

import o.remove

internal object GetMatchListForGroupPageInfoReader : (remove) -> PageInfo1 {
    /**
     * PageInfo1 is a separate type from the PageInfo that MatchListPageInfoReader reads.
     */
    override fun invoke(reader: remove): PageInfo1 {
        return PageInfo1.invoke(reader)
    }
}
