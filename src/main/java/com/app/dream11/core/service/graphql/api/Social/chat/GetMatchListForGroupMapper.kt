package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.GetMatchListForGroup

import o.handleOnBackPressed
import o.remove

class GetMatchListForGroupMapper : handleOnBackPressed<GetMatchListForGroup?> {
    /**
     * Never returns null, despite the nullable type argument; GetMatchListForGroup.invoke does all
     * parsing.
     */
    override fun map(responseReader: remove): GetMatchListForGroup {
        return GetMatchListForGroup.invoke(responseReader)
    }
}
