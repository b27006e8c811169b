package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Behaves like MyPromotionsDataMapper, and either one returns the same Data.
 */
class DataResponseMapper : ResponseFieldMapper<MyPromotionsQuery.Data> {
    override fun map(responseReader: ResponseReader): MyPromotionsQuery.Data =
            MyPromotionsQuery.Data.invoke(responseReader)
}
