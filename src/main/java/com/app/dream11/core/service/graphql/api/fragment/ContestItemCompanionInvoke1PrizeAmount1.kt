/*
 * Singleton function object that parses ContestItem.PrizeAmount by passing its reader directly to
 * that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1PrizeAmount1 :(ResponseReader) -> ContestItem.PrizeAmount{
    override fun invoke(reader: ResponseReader):ContestItem.PrizeAmount  = ContestItem.PrizeAmount.invoke(reader)
}
