package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Interchangeable with DataResponseMapper, since both parse through MyPromotionsQuery.Data.invoke.
 */
class DataMapper : handleOnBackPressed<MyPromotionsQuery.Data> {
    override fun map(responseReader: remove): MyPromotionsQuery.Data =
            MyPromotionsQuery.Data.invoke(responseReader)
}
