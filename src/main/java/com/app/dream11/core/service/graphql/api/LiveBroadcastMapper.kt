/*
 * Apollo field mapper for LiveBroadcast: map hands the response reader to LiveBroadcast's invoke
 * and returns the object it builds, typed as nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcastMapper : ResponseFieldMapper<LiveBroadcast?> {

    override fun map(responseReader: ResponseReader): LiveBroadcast? = LiveBroadcast.invoke(responseReader)
}
