package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Builds an EntryFee from the reader via ContestShareQuery.EntryFee.invoke.
 */
class EntryFeeFieldMapper : handleOnBackPressed<ContestShareQuery.EntryFee> {
    override fun map(responseReader: remove): ContestShareQuery.EntryFee = ContestShareQuery.EntryFee.invoke(responseReader)
}
