/*
 * Writes the channel card query's only input, taking channelUrl from the wrapped query and writing
 * it as a string; any IOException from the writer reaches the caller.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import java.io.IOException
import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
class ChannelUrlMarshaller(
    private val query: ChannelCardDataQuery
) : InputFieldMarshaller {
    @Throws(IOException::class)
    override fun marshal(writer: InputFieldWriter) {
        // writes the channelUrl variable
        writer.writeString("channelUrl", query.channelUrl)
    }
}
