package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.PageInfo1

import o.handleOnBackPressed
import o.remove

class PageInfo1Mapper : handleOnBackPressed<PageInfo1?> {
    /**
     * Returns a non-null PageInfo1 even though the type argument is nullable.
     */
    override fun map(responseReader: remove): PageInfo1 {
        return PageInfo1.invoke(responseReader)
    }
}
