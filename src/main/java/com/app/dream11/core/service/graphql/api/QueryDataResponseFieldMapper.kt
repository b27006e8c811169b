package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class QueryDataResponseFieldMapper : handleOnBackPressed<WatchAlneRenLiveQuery.Data> {
    /**
     * Same mapping as DataResponseFieldMapper: the reader goes straight into the Data constructor.
     */
    override fun map(responseReader: remove): WatchAlneRenLiveQuery.Data = WatchAlneRenLiveQuery.Data(responseReader)
}
