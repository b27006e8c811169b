/*
 * ResponseFieldMapper for ContestItem.EffectiveEntryFee: each map call passes the response reader
 * straight to that type's companion invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemEffectiveEntryFeeCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.EffectiveEntryFee>{
    override fun map(responseReader: ResponseReader):ContestItem.EffectiveEntryFee  = ContestItem.EffectiveEntryFee.invoke(responseReader)
}
