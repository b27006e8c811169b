package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class WatchNowPayLaterResponseFieldMapper : handleOnBackPressed<WatchAlneRenLiveQuery.WatchNowPayLater> {
    /**
     * All reading is left to the WatchNowPayLater constructor; this only forwards the reader.
     */
    override fun map(responseReader: remove): WatchAlneRenLiveQuery.WatchNowPayLater = WatchAlneRenLiveQuery.WatchNowPayLater(responseReader)
}
