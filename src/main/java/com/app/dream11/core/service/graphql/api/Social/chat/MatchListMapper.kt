package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList

import o.handleOnBackPressed
import o.remove

class MatchListMapper : handleOnBackPressed<MatchList?> {
    /**
     * Returns a non-null MatchList even though the type argument is nullable.
     */
    override fun map(responseReader: remove): MatchList {
        return MatchList.invoke(responseReader)
    }
}
