package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Same parsing as MyPromotionsDataSiteReader, but exposed as a ResponseFieldMapper class.
 */
class MyPromotionsSiteMapper : ResponseFieldMapper<MyPromotionsQuery.Site> {
    override fun map(responseReader: ResponseReader): MyPromotionsQuery.Site =
            MyPromotionsQuery.Site.invoke(responseReader)
}
