package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class ImageUrlResponseFieldMapper : handleOnBackPressed<WatchAlneRenLiveQuery.ImageUrl> {
    /**
     * Builds one ImageUrl directly from the reader, with no list-item unwrapping.
     */
    override fun map(responseReader: remove): WatchAlneRenLiveQuery.ImageUrl = WatchAlneRenLiveQuery.ImageUrl(responseReader)
}
