/*
 * Adapts ContestItem.EntryFee.invoke to Apollo's ResponseFieldMapper interface; map forwards the
 * reader and returns the parsed EntryFee unchanged.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemEntryFeeCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.EntryFee>{
    override fun map(responseReader: ResponseReader):ContestItem.EntryFee  = ContestItem.EntryFee.invoke(responseReader)
}
