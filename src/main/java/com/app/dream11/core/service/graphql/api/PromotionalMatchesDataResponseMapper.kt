package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Data
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Adapts Data.invoke to ResponseFieldMapper; holds no state, so one instance can be reused.
 */
class PromotionalMatchesDataResponseMapper : ResponseFieldMapper<Data?> {
    override fun map(responseReader: ResponseReader): Data? = Data.invoke(responseReader)
}
