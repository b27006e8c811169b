package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.Contest

import o.handleOnBackPressed
import o.remove

class ContestMapper : handleOnBackPressed<Contest?> {
    /**
     * Returns a non-null Contest even though the mapper's type argument allows null.
     */
    override fun map(responseReader: remove): Contest {
        return Contest.invoke(responseReader)
    }
}
