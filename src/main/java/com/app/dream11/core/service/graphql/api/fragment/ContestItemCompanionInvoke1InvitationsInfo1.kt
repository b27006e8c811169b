/*
 * Singleton function object that builds ContestItem.InvitationsInfo by passing the given reader
 * unchanged to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1InvitationsInfo1 :(ResponseReader) -> ContestItem.InvitationsInfo{
    override fun invoke(reader: ResponseReader):ContestItem.InvitationsInfo  = ContestItem.InvitationsInfo.invoke(reader)
}
