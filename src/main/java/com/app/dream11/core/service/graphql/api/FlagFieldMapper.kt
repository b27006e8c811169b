package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Builds a Flag from the reader via ContestShareQuery.Flag.invoke.
 */
class FlagFieldMapper : handleOnBackPressed<ContestShareQuery.Flag> {
    override fun map(responseReader: remove): ContestShareQuery.Flag = ContestShareQuery.Flag.invoke(responseReader)
}
