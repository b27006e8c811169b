/*
 * Wraps the WnplDisplayImg constructor as an Apollo ResponseFieldMapper; each map call builds a
 * new WnplDisplayImg from the reader it receives.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class WnplDisplayImgResponseFieldMapper : ResponseFieldMapper<WatchAlneRenLiveQuery.WnplDisplayImg> {
    override fun map(responseReader: ResponseReader): WatchAlneRenLiveQuery.WnplDisplayImg = WatchAlneRenLiveQuery.WnplDisplayImg(responseReader)
}
