/*
 * Singleton function object that passes its reader to ContestItem.EntryFee.invoke, so it can be
 * used wherever a reader-to-EntryFee lambda is expected.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1EntryFee1 :(ResponseReader) -> ContestItem.EntryFee{
    override fun invoke(reader: ResponseReader):ContestItem.EntryFee  = ContestItem.EntryFee.invoke(reader)
}
