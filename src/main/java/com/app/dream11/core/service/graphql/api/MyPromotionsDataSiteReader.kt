package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Arity 1 given to Lambda matches the single reader parameter.
 */
internal object MyPromotionsDataSiteReader : Lambda<MyPromotionsQuery.Site>(1), (ResponseReader) -> MyPromotionsQuery.Site {
    override fun invoke(reader: ResponseReader): MyPromotionsQuery.Site =
            MyPromotionsQuery.Site.invoke(reader)
}
