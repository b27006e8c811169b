/*
 * Singleton function object that builds a LiveBroadcast by calling LiveBroadcast.invoke with the
 * reader, offering LiveBroadcastResponseMapper's parsing as a Function1.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchLiveBroadcastReader : Function1<ResponseReader, LiveBroadcast> {
    override fun invoke(reader: ResponseReader): LiveBroadcast = LiveBroadcast.invoke(reader)
}
