package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Builds a Tour from the reader via ContestShareQuery.Tour.invoke.
 */
class TourFieldMapper : handleOnBackPressed<ContestShareQuery.Tour> {
    override fun map(responseReader: remove): ContestShareQuery.Tour = ContestShareQuery.Tour.invoke(responseReader)
}
