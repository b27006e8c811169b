/*
 * Parses a MyPromotionsQuery.Data from the reader by delegating to Data.invoke, so that parser can
 * be passed wherever a ResponseFieldMapper is expected.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Interchangeable with DataResponseMapper, since both parse through MyPromotionsQuery.Data.invoke.
 */
class MyPromotionsDataMapper : ResponseFieldMapper<MyPromotionsQuery.Data> {
    override fun map(responseReader: ResponseReader): MyPromotionsQuery.Data =
            MyPromotionsQuery.Data.invoke(responseReader)
}
