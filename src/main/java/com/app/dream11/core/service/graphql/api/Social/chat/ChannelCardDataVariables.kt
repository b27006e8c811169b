/*
 * Holds a ChannelCardDataQuery's variables: valueMap lists channelUrl under that key, and
 * marshaller hands the same query to ChannelUrlMarshaller for writing.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.Operation
import com.apollographql.apollo.api.internal.InputFieldMarshaller
class ChannelCardDataVariables internal constructor(
    private val query: ChannelCardDataQuery
) : Operation.Variables() {
    override fun valueMap(): Map<String, Any> = linkedMapOf(
            "channelUrl" to query.channelUrl
    )

    override fun marshaller(): InputFieldMarshaller = ChannelUrlMarshaller(query)
}
