/*
 * Maps a response reader to ChannelCardDataQuery.Data by forwarding it to Data.invoke and
 * returning that result without further changes.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class ChannelCardDataResponseFieldMapper : ResponseFieldMapper<ChannelCardDataQuery.Data> {
    override fun map(responseReader: ResponseReader): ChannelCardDataQuery.Data =
            ChannelCardDataQuery.Data.invoke(responseReader)
}
