/*
 * Parses a single MatchList object from a ResponseReader via the MatchList companion invoke;
 * GetMatchListForGroupMatchListReader passes this object to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList

import com.apollographql.apollo.api.internal.ResponseReader
internal object GetMatchListForGroupMatchListEntryReader : (ResponseReader) -> MatchList {
    override fun invoke(reader: ResponseReader): MatchList {
        return MatchList.invoke(reader)
    }
}
