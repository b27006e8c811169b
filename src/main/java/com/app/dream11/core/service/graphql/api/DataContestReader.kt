package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Same delegate as ContestFieldMapper, but usable where a function type is expected.
 */
internal object DataContestReader : (remove) -> ContestShareQuery.Contest {
    override fun invoke(reader: remove): ContestShareQuery.Contest = ContestShareQuery.Contest.invoke(reader)
}
