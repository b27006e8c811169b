package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reads one FlagWithName list element by passing SquadFlagWithNameReader to reader.values.
 */
internal object SquadFlagWithNamesReader : (remove.valueOf) -> ContestShareQuery.FlagWithName {
    override fun invoke(reader: remove.valueOf):
        ContestShareQuery.FlagWithName = reader.values<ContestShareQuery.FlagWithName>(SquadFlagWithNameReader)
}
