/*
 * ResponseFieldMapper for ContestItem.PrizeAmount: each map call gives the response reader to that
 * type's companion invoke and returns what it reads.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemPrizeAmountCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.PrizeAmount>{
    override fun map(responseReader: ResponseReader):ContestItem.PrizeAmount  = ContestItem.PrizeAmount.invoke(responseReader)
}
