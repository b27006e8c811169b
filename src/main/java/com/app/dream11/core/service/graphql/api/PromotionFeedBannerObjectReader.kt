package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import o.remove

/**
 * PromotionFeedBannersReader passes this to reader.values when reading each banner object.
 */
internal object PromotionFeedBannerObjectReader :
        Lambda<MyPromotionsQuery.PromotionFeedBanner>(1), (remove) -> MyPromotionsQuery.PromotionFeedBanner {
    override fun invoke(reader: remove): MyPromotionsQuery.PromotionFeedBanner =
            MyPromotionsQuery.PromotionFeedBanner.invoke(reader)
}
