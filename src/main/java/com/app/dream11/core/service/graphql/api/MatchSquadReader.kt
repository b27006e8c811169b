package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reads a single squad object; used by MatchSquadsReader for list elements.
 */
internal object MatchSquadReader : (remove) -> ContestShareQuery.Squad {
    override fun invoke(reader: remove): ContestShareQuery.Squad = ContestShareQuery.Squad.invoke(reader)
}
