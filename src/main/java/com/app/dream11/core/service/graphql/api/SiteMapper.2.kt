package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Same parsing as DataSiteReader, but exposed as a handleOnBackPressed class.
 */
class SiteMapper : handleOnBackPressed<MyPromotionsQuery.Site> {
    override fun map(responseReader: remove): MyPromotionsQuery.Site =
            MyPromotionsQuery.Site.invoke(responseReader)
}
