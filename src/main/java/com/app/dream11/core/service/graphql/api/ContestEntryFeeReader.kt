package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reader for the entry fee; parsing stays in ContestShareQuery.EntryFee.invoke.
 */
internal object ContestEntryFeeReader : (remove) -> ContestShareQuery.EntryFee {
    override fun invoke(reader: remove): ContestShareQuery.EntryFee = ContestShareQuery.EntryFee.invoke(reader)
}
