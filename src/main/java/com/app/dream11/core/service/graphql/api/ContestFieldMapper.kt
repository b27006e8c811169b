package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Builds a Contest from the reader; parsing stays in ContestShareQuery.Contest.invoke.
 */
class ContestFieldMapper : handleOnBackPressed<ContestShareQuery.Contest> {
    override fun map(responseReader: remove): ContestShareQuery.Contest = ContestShareQuery.Contest.invoke(responseReader)
}
