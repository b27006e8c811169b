/*
 * Wraps the ImageUrl constructor as an Apollo ResponseFieldMapper; each map call builds a new
 * ImageUrl from the reader it receives.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class ImageUrlResponseFieldMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.ImageUrl> {
    override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.ImageUrl = WatchAlneRenLiveQuery.ImageUrl(responseReader)
}
