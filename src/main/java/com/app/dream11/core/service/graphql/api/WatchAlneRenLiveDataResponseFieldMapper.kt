package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Same mapping as QueryDataResponseFieldMapper: the reader goes straight into the Data
 * constructor.
 */
class WatchAlneRenLiveDataResponseFieldMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.Data> {
    override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.Data = WatchAlneRenLiveQuery.Data(responseReader)
}
