package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo

import o.handleOnBackPressed
import o.remove

class PageInfoMapper : handleOnBackPressed<PageInfo?> {
    /**
     * Returns a non-null PageInfo even though the type argument is nullable.
     */
    override fun map(responseReader: remove): PageInfo {
        return PageInfo.invoke(responseReader)
    }
}
