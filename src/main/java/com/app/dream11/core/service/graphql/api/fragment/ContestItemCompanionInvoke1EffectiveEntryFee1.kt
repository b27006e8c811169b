/*
 * Singleton function object that parses ContestItem.EffectiveEntryFee by handing the given reader
 * straight to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1EffectiveEntryFee1 :(ResponseReader) -> ContestItem.EffectiveEntryFee{
    override fun invoke(reader: ResponseReader):ContestItem.EffectiveEntryFee  = ContestItem.EffectiveEntryFee.invoke(reader)
}
