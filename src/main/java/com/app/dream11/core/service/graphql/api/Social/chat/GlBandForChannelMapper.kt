package com.app.dream11.core.service.graphql.api.Social.chat

import o.handleOnBackPressed
import o.remove

/**
 * Maps only the nested GlBandForChannel field, not the whole Data response.
 */
class GlBandForChannelMapper : handleOnBackPressed<ChannelCardDataQuery.GlBandForChannel> {
    override fun map(responseReader: remove): ChannelCardDataQuery.GlBandForChannel =
            ChannelCardDataQuery.GlBandForChannel.invoke(responseReader)
}
