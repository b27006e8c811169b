package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Builds a Match from the reader via ContestShareQuery.Match.invoke.
 */
class MatchFieldMapper : handleOnBackPressed<ContestShareQuery.Match> {
    override fun map(responseReader: remove): ContestShareQuery.Match = ContestShareQuery.Match.invoke(responseReader)
}
