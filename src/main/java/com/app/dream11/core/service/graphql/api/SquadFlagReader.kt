package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reads a single flag object; used by SquadFlagsReader for list elements.
 */
internal object SquadFlagReader : (remove) -> ContestShareQuery.Flag {
    override fun invoke(reader: remove): ContestShareQuery.Flag = ContestShareQuery.Flag.invoke(reader)
}
