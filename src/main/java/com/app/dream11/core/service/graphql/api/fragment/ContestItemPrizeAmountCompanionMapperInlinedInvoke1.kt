package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Adapts the PrizeAmount companion factory to ResponseFieldMapper for reader calls.
 */
class ContestItemPrizeAmountCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.PrizeAmount>{
    override fun map(responseReader: ResponseReader):ContestItem.PrizeAmount  = ContestItem.PrizeAmount.invoke(responseReader)
}
