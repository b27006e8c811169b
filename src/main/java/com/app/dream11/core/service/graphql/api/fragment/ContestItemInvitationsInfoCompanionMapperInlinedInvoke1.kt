/*
 * ResponseFieldMapper for ContestItem.InvitationsInfo: map gives the response reader to the
 * companion invoke and returns the object it reads, adding nothing.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ContestItemInvitationsInfoCompanionMapperInlinedInvoke1 : ResponseFieldMapper<ContestItem.InvitationsInfo>{
    override fun map(responseReader: ResponseReader):ContestItem.InvitationsInfo  = ContestItem.InvitationsInfo.invoke(responseReader)
}
