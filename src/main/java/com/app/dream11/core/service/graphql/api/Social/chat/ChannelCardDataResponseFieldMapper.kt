package com.app.dream11.core.service.graphql.api.Social.chat

import o.handleOnBackPressed
import o.remove

/**
 * Identical to ChannelDataMapper. Keep both in step if Data parsing changes.
 */
class ChannelCardDataResponseFieldMapper : handleOnBackPressed<ChannelCardDataQuery.Data> {
    override fun map(responseReader: remove): ChannelCardDataQuery.Data =
            ChannelCardDataQuery.Data.invoke(responseReader)
}
