/*
 * Singleton function object that builds ContestItem.MyNetworkInfo by forwarding the given reader
 * to that type's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemCompanionInvoke1MyNetworkInfo1 :(ResponseReader) -> ContestItem.MyNetworkInfo{
    override fun invoke(reader: ResponseReader):ContestItem.MyNetworkInfo  = ContestItem.MyNetworkInfo.invoke(reader)
}
