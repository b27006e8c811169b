package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reader for the tour; parsing stays in ContestShareQuery.Tour.invoke.
 */
internal object ContestTourReader : (remove) -> ContestShareQuery.Tour {
    override fun invoke(reader: remove): ContestShareQuery.Tour = ContestShareQuery.Tour.invoke(reader)
}
