/*
 * ResponseFieldMapper for ContestItem.MyNetworkInfo: each map call passes the response reader to
 * that type's companion invoke and returns its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMyNetworkInfoCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.MyNetworkInfo>{
    override fun map(responseReader: ResponseReader):ContestItem.MyNetworkInfo  = ContestItem.MyNetworkInfo.invoke(responseReader)
}
