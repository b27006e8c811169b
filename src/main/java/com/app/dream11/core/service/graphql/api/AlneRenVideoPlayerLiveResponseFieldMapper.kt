package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class AlneRenVideoPlayerLiveResponseFieldMapper : handleOnBackPressed<WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
    /**
     * All reading is left to the AlneRenVideoPlayerLive constructor; this only forwards the
     * reader.
     */
    override fun map(responseReader: remove): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive = WatchAlneRenLiveQuery.AlneRenVideoPlayerLive(responseReader)
}
