package com.app.dream11.core.service.graphql.api.Social.chat

import o.remove

/**
 * A stateless single object, so one instance serves every read of GlBandForChannel.
 */
internal object GlBandForChannelReader : Function1<remove, ChannelCardDataQuery.GlBandForChannel> {
    override fun invoke(reader: remove): ChannelCardDataQuery.GlBandForChannel =
            ChannelCardDataQuery.GlBandForChannel.invoke(reader)
}
