package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reader for the prize amount; parsing stays in ContestShareQuery.PrizeAmount.invoke.
 */
internal object ContestPrizeAmountReader : (remove) -> ContestShareQuery.PrizeAmount {
    override fun invoke(reader: remove): ContestShareQuery.PrizeAmount = ContestShareQuery.PrizeAmount.invoke(reader)
}
