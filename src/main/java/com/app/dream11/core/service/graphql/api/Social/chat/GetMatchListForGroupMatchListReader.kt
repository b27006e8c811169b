/*
 * Reads one element of a match-list array: readObject opens the element as an object and parses it
 * with GetMatchListForGroupMatchListEntryReader, returning the resulting MatchList.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.app.dream11.core.service.graphql.api.Social.chat.MatchListForGroupQuery.MatchList

import com.apollographql.apollo.api.internal.ResponseReader
internal object GetMatchListForGroupMatchListReader :
    (ResponseReader.ListItemReader) -> MatchList {
    override fun invoke(reader: ResponseReader.ListItemReader): MatchList {
        return reader.readObject(GetMatchListForGroupMatchListEntryReader)
    }
}
