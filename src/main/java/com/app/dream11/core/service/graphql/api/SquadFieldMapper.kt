package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Builds a Squad from the reader via ContestShareQuery.Squad.invoke.
 */
class SquadFieldMapper : handleOnBackPressed<ContestShareQuery.Squad> {
    override fun map(responseReader: remove): ContestShareQuery.Squad = ContestShareQuery.Squad.invoke(responseReader)
}
