/*
 * Reads the nested GlBandForChannel object through the ResponseFieldMapper interface by passing
 * the reader straight to GlBandForChannel.invoke.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class GlBandForChannelMapper : ResponseFieldMapper<ChannelCardDataQuery.GlBandForChannel> {
    override fun map(responseReader: ResponseReader): ChannelCardDataQuery.GlBandForChannel =
            ChannelCardDataQuery.GlBandForChannel.invoke(responseReader)
}
