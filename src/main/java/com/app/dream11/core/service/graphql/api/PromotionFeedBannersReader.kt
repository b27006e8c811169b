package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import o.remove

internal object PromotionFeedBannersReader :
        Lambda<MyPromotionsQuery.PromotionFeedBanner>(1), (remove.valueOf) -> MyPromotionsQuery.PromotionFeedBanner {
    /**
     * Same shape as PromotionFeedBannerArtworkReader, but yields banners through
     * PromotionFeedBannerObjectReader.
     */
    override fun invoke(reader: remove.valueOf): MyPromotionsQuery.PromotionFeedBanner =
            reader.values(PromotionFeedBannerObjectReader)
}
