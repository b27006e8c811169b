/*
 * Exposes ContestItem's companion parser through Apollo's ResponseFieldMapper interface, so map
 * returns whatever ContestItem.invoke reads from the given reader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem>{
    override fun map(responseReader: ResponseReader):ContestItem  = ContestItem.invoke(responseReader)
}
