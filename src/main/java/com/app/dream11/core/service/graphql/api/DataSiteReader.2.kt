package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import o.remove

/**
 * Arity 1 given to Lambda matches the single reader parameter.
 */
internal object DataSiteReader : Lambda<MyPromotionsQuery.Site>(1), (remove) -> MyPromotionsQuery.Site {
    override fun invoke(reader: remove): MyPromotionsQuery.Site =
            MyPromotionsQuery.Site.invoke(reader)
}
