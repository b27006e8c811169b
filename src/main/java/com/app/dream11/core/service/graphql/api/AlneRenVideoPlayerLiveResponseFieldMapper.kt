package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class AlneRenVideoPlayerLiveResponseFieldMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.AlneRenVideoPlayerLive> {
    /**
     * All reading is left to the AlneRenVideoPlayerLive constructor; this only forwards the
     * reader.
     */
    override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.AlneRenVideoPlayerLive = WatchAlneRenLiveQuery.AlneRenVideoPlayerLive(responseReader)
}
