/*
 * Reads one Squad element of a list by asking the ListItemReader to read a nested object with
 * MatchSquadReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object MatchSquadsReader : (ResponseReader.ListItemReader) -> ContestShareQuery.Squad {
    override fun invoke(reader: ResponseReader.ListItemReader):
        ContestShareQuery.Squad = reader.readObject<ContestShareQuery.Squad>(MatchSquadReader)
}
