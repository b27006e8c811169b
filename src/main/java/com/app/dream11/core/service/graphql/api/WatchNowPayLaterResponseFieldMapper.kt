/*
 * Wraps the WatchNowPayLater constructor as an Apollo ResponseFieldMapper; each map call builds a
 * new object from the reader, as WatchNowPayLaterMapper does.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class WatchNowPayLaterResponseFieldMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.WatchNowPayLater> {
    override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.WatchNowPayLater = WatchAlneRenLiveQuery.WatchNowPayLater(responseReader)
}
