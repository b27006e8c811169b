package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList

import o.remove

internal object GetMatchListForGroupMatchListReader :
    (remove.valueOf) -> MatchList {
    override fun invoke(reader: remove.valueOf): MatchList {
        // Holds no parsing logic of its own and only hands the entry reader to reader.values.
        return reader.values(GetMatchListForGroupMatchListEntryReader)
    }
}
