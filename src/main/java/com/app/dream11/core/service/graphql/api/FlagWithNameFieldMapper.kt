package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Builds a FlagWithName from the reader via ContestShareQuery.FlagWithName.invoke.
 */
class FlagWithNameFieldMapper : handleOnBackPressed<ContestShareQuery.FlagWithName> {
    override fun map(responseReader: remove): ContestShareQuery.FlagWithName = ContestShareQuery.FlagWithName.invoke(responseReader)
}
