/*
 * Adapts ContestInfoQuery.PrizeAmount.invoke to ResponseFieldMapper, while
 * ContestInfoPrizeAmountReader offers the same conversion as a plain function object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class PrizeAmountMapper : ResponseFieldMapper<ContestInfoQuery.PrizeAmount> {
    override fun map(responseReader: ResponseReader): ContestInfoQuery.PrizeAmount = ContestInfoQuery.PrizeAmount.invoke(responseReader)
}
