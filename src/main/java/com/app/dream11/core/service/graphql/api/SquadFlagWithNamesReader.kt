/*
 * Reads one FlagWithName element of a list by asking the ListItemReader to read a nested object
 * with SquadFlagWithNameReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object SquadFlagWithNamesReader : (ResponseReader.ListItemReader) -> ContestShareQuery.FlagWithName {
    override fun invoke(reader: ResponseReader.ListItemReader):
        ContestShareQuery.FlagWithName = reader.readObject<ContestShareQuery.FlagWithName>(SquadFlagWithNameReader)
}
