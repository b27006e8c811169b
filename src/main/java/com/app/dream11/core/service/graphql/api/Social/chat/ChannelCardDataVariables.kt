package com.app.dream11.core.service.graphql.api.Social.chat

import o.`ComponentActivity$3`
import o.OnBackPressedCallback

/**
 * Created only inside this module. It reads channelUrl from the wrapped query on each call.
 */
class ChannelCardDataVariables internal constructor(
    private val query: ChannelCardDataQuery
) : `ComponentActivity$3`.values() {
    /**
     * linkedMapOf keeps insertion order, so any added variables appear in declaration order.
     */
    override fun valueMap(): Map<String, Any> = linkedMapOf(
            "channelUrl" to query.channelUrl
    )

    /**
     * Returns a new marshaller each call, backed by the same query as valueMap.
     */
    override fun marshaller(): OnBackPressedCallback = ChannelUrlMarshaller(query)
}
