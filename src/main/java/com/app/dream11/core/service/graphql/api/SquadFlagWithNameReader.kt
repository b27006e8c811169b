package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reads a single FlagWithName object; used by SquadFlagWithNamesReader for list elements.
 */
internal object SquadFlagWithNameReader : (remove) -> ContestShareQuery.FlagWithName {
    override fun invoke(reader: remove): ContestShareQuery.FlagWithName = ContestShareQuery.FlagWithName.invoke(reader)
}
