/*
 * Wraps LiveBroadcast's invoke as a reusable function object that turns a response reader into a
 * LiveBroadcast.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseReader

internal object EdgeLiveBroadcastReader : Function1<ResponseReader, LiveBroadcast> {

    override fun invoke(reader: ResponseReader)
    : LiveBroadcast =  LiveBroadcast.invoke(reader)
}
