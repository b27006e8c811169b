/*
 * Function object that builds a ContestShareQuery.PrizeAmount from a ResponseReader by delegating
 * to PrizeAmount.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object ContestPrizeAmountReader : (ResponseReader) -> ContestShareQuery.PrizeAmount {
    override fun invoke(reader: ResponseReader): ContestShareQuery.PrizeAmount = ContestShareQuery.PrizeAmount.invoke(reader)
}
