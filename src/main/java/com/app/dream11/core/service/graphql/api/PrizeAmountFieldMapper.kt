package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Builds a PrizeAmount from the reader via ContestShareQuery.PrizeAmount.invoke.
 */
class PrizeAmountFieldMapper : handleOnBackPressed<ContestShareQuery.PrizeAmount> {
    override fun map(responseReader: remove): ContestShareQuery.PrizeAmount = ContestShareQuery.PrizeAmount.invoke(responseReader)
}
