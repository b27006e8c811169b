/*
 * ResponseFieldMapper for the nested ContestItem.MyNetworkInfo.Fragments type: map passes the
 * reader to Fragments' companion invoke and returns the fragments object it reads.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemMyNetworkInfoFragmentsCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.MyNetworkInfo.Fragments>{
    override fun map(responseReader: ResponseReader):ContestItem.MyNetworkInfo.Fragments  = ContestItem.MyNetworkInfo.Fragments.invoke(responseReader)
}
