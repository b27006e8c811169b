package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reads one flag list element by passing SquadFlagReader to reader.values.
 */
internal object SquadFlagsReader : (remove.valueOf) -> ContestShareQuery.Flag {
    override fun invoke(reader: remove.valueOf):
        ContestShareQuery.Flag = reader.values<ContestShareQuery.Flag>(SquadFlagReader)
}
