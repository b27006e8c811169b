/*
 * Builds a PromotionFeedBanner from a ResponseReader through PromotionFeedBanner.invoke, and
 * PromotionFeedBannersReader passes it to readObject for each list item.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
internal object PromotionFeedBannerObjectReader :
        Lambda<MyPromotionsQuery.PromotionFeedBanner>(1), (ResponseReader) -> MyPromotionsQuery.PromotionFeedBanner {
    override fun invoke(reader: ResponseReader): MyPromotionsQuery.PromotionFeedBanner =
            MyPromotionsQuery.PromotionFeedBanner.invoke(reader)
}
