package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class QueryDataResponseFieldMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
    /**
     * Same mapping as WatchAlneRenLiveDataResponseFieldMapper: the reader goes straight into the Data constructor.
     */
    override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Data = WatchAlneRenLiveQuery.Data(responseReader)
}
