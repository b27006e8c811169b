package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reader for the match; parsing stays in ContestShareQuery.Match.invoke.
 */
internal object ContestMatchReader : (remove) -> ContestShareQuery.Match {
    override fun invoke(reader: remove): ContestShareQuery.Match = ContestShareQuery.Match.invoke(reader)
}
