package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Same mapping as QueryDataResponseFieldMapper: the reader goes straight into the Data
 * constructor.
 */
class DataResponseFieldMapper : handleOnBackPressed<WatchAlneRenLiveQuery.Data> {
    override fun map(responseReader: remove): WatchAlneRenLiveQuery.Data = WatchAlneRenLiveQuery.Data(responseReader)
}
