/*
 * Singleton function object that parses a NetworkInfoFragment by forwarding the given reader
 * unchanged to NetworkInfoFragment's companion invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object ContestItemMyNetworkInfoFragmentsCompanionInvoke1NetworkInfoFragment1 :(ResponseReader) -> NetworkInfoFragment{
    override fun invoke(reader: ResponseReader):NetworkInfoFragment  = NetworkInfoFragment.invoke(reader)
}
