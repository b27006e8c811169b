/*
 * Reads one Flag element of a list by asking the ListItemReader to read a nested object with
 * SquadFlagReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object SquadFlagsReader : (ResponseReader.ListItemReader) -> ContestShareQuery.Flag {
    override fun invoke(reader: ResponseReader.ListItemReader):
        ContestShareQuery.Flag = reader.readObject<ContestShareQuery.Flag>(SquadFlagReader)
}
