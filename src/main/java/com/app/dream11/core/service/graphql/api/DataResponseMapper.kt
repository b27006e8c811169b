package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Behaves like DataMapper, and either one returns the same Data.
 */
class DataResponseMapper : handleOnBackPressed<MyPromotionsQuery.Data> {
    override fun map(responseReader: remove): MyPromotionsQuery.Data =
            MyPromotionsQuery.Data.invoke(responseReader)
}
