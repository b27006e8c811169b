package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class WnplDisplayImgResponseFieldMapper : handleOnBackPressed<WatchAlneRenLiveQuery.WnplDisplayImg> {
    /**
     * All reading is left to the WnplDisplayImg constructor; this only forwards the reader.
     */
    override fun map(responseReader: remove): WatchAlneRenLiveQuery.WnplDisplayImg = WatchAlneRenLiveQuery.WnplDisplayImg(responseReader)
}
