package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reads one squad list element by passing MatchSquadReader to reader.values.
 */
internal object MatchSquadsReader : (remove.valueOf) -> ContestShareQuery.Squad {
    override fun invoke(reader: remove.valueOf):
        ContestShareQuery.Squad = reader.values<ContestShareQuery.Squad>(MatchSquadReader)
}
