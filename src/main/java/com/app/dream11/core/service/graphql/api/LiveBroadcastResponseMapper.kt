/*
 * Exposes LiveBroadcast.invoke through Apollo's ResponseFieldMapper interface and leaves all
 * reading of the field to LiveBroadcast's own parsing code.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcastResponseMapper : ResponseFieldMapper<LiveBroadcast?> {
    override fun map(responseReader: ResponseReader): LiveBroadcast? =
        LiveBroadcast.invoke(responseReader)
}
