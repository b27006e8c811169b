/*
 * Wraps ContestItem.CurrentPrizeAmount.invoke as a singleton function object that parses that
 * nested object from the reader it is given.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1CurrentPrizeAmount1 :(ResponseReader) -> ContestItem.CurrentPrizeAmount{
    override fun invoke(reader: ResponseReader):ContestItem.CurrentPrizeAmount  = ContestItem.CurrentPrizeAmount.invoke(reader)
}
