/*
 * ResponseFieldMapper for ContestItem.WinnerBreakup: map passes the response reader to that type's
 * companion invoke and returns the entry it reads.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemWinnerBreakupCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.WinnerBreakup>{
    override fun map(responseReader: ResponseReader):ContestItem.WinnerBreakup  = ContestItem.WinnerBreakup.invoke(responseReader)
}
