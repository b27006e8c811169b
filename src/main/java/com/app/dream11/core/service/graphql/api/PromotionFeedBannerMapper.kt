package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Gives the same result as PromotionFeedBannerObjectReader, typed as handleOnBackPressed.
 */
class PromotionFeedBannerMapper : handleOnBackPressed<MyPromotionsQuery.PromotionFeedBanner> {
    override
    fun map(responseReader: remove): MyPromotionsQuery.PromotionFeedBanner =
            MyPromotionsQuery.PromotionFeedBanner.invoke(responseReader)
}
