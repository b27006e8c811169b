/*
 * Singleton function object around GlBandForChannel.invoke, for call sites that take a plain
 * Function1 from a reader to GlBandForChannel.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseReader
internal object GlBandForChannelReader : Function1<ResponseReader, ChannelCardDataQuery.GlBandForChannel> {
    override fun invoke(reader: ResponseReader): ChannelCardDataQuery.GlBandForChannel =
            ChannelCardDataQuery.GlBandForChannel.invoke(reader)
}
