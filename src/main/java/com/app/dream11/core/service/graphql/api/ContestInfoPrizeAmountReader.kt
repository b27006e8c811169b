/*
 * Wraps ContestInfoQuery.PrizeAmount.invoke as a singleton function object that turns a
 * ResponseReader into a PrizeAmount.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestInfoPrizeAmountReader : Function1<ResponseReader, ContestInfoQuery.PrizeAmount> {
  override fun invoke(reader: ResponseReader): ContestInfoQuery.PrizeAmount = ContestInfoQuery.PrizeAmount.invoke(reader)
}
