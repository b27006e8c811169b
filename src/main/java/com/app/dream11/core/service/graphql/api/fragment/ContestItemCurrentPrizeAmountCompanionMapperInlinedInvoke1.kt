/*
 * ResponseFieldMapper for ContestItem.CurrentPrizeAmount: map passes the reader to the companion
 * invoke, so Apollo can reach this parser through its mapper interface.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemCurrentPrizeAmountCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.CurrentPrizeAmount>{
    override fun map(responseReader: ResponseReader):ContestItem.CurrentPrizeAmount  = ContestItem.CurrentPrizeAmount.invoke(responseReader)
}
