/*
 * Does the same as ChannelCardDataResponseFieldMapper: it passes the reader to
 * ChannelCardDataQuery.Data.invoke and returns the resulting Data.
 */
package com.app.dream11.core.service.graphql.api.Social.chat

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class ChannelDataMapper : ResponseFieldMapper<ChannelCardDataQuery.Data> {
    override fun map(responseReader: ResponseReader): ChannelCardDataQuery.Data =
            ChannelCardDataQuery.Data.invoke(responseReader)
}
