package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Top-level query data is built by Data.invoke; this only adapts it to ResponseFieldMapper.
 */
class MyMatchesCarouselDataMapper : ResponseFieldMapper<Data?> {

    override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)
}
