/*
 * Apollo ResponseFieldMapper for PrizeAmount: map passes the reader unchanged to
 * ContestShareQuery.PrizeAmount.invoke and returns the PrizeAmount it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class PrizeAmountFieldMapper : ResponseFieldMapper<ContestShareQuery.PrizeAmount> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.PrizeAmount = ContestShareQuery.PrizeAmount.invoke(responseReader)
}
