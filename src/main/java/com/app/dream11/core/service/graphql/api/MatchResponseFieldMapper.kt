package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class MatchResponseFieldMapper : handleOnBackPressed<WatchAlneRenLiveQuery.Match> {
    /**
     * All reading is left to the Match constructor; this only forwards the reader.
     */
    override fun map(responseReader: remove): WatchAlneRenLiveQuery.Match = WatchAlneRenLiveQuery.Match(responseReader)
}
