package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import o.OnBackPressedCallback
import o.initializeReflectiveFields

class ChannelUrlMarshaller(
    private val query: ChannelCardDataQuery
) : OnBackPressedCallback {
    /**
     * The "channelUrl" key must match the valueMap entry in ChannelCardDataVariables.
     */
    @Throws(IOException::class)
    override fun marshal(writer: initializeReflectiveFields) {
        // writes the channelUrl variable
        writer.valueOf("channelUrl", query.channelUrl)
    }
}
