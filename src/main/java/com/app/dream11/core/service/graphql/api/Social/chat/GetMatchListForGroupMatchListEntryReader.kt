package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList

import o.remove

internal object GetMatchListForGroupMatchListEntryReader : (remove) -> MatchList {
    /**
     * Parses one match list element for GetMatchListForGroupMatchListReader.
     */
    override fun invoke(reader: remove): MatchList {
        return MatchList.invoke(reader)
    }
}
