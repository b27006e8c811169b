package com.app.dream11.core.service.graphql.api.Social.chat

import o.handleOnBackPressed
import o.remove

/**
 * Builds the whole query Data, the same way ChannelCardDataResponseFieldMapper does.
 */
class ChannelDataMapper : handleOnBackPressed<ChannelCardDataQuery.Data> {
    override fun map(responseReader: remove): ChannelCardDataQuery.Data =
            ChannelCardDataQuery.Data.invoke(responseReader)
}
