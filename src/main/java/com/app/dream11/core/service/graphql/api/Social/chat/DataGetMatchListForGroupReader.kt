package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.GetMatchListForGroup

import o.remove

internal object DataGetMatchListForGroupReader : (remove) -> GetMatchListForGroup {
    /**
     * Reads the getMatchListForGroup object. It is internal, so only this module can use it.
     */
    override fun invoke(reader: remove): GetMatchListForGroup {
        return GetMatchListForGroup.invoke(reader)
    }
}
