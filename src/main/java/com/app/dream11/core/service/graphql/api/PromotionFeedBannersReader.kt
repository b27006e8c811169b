/*
 * Reads one list item of the banner list as an object, and PromotionFeedBannerObjectReader builds
 * the PromotionFeedBanner from it.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
internal object PromotionFeedBannersReader :
        Lambda<MyPromotionsQuery.PromotionFeedBanner>(1), (ResponseReader.ListItemReader) -> MyPromotionsQuery.PromotionFeedBanner {
    override fun invoke(reader: ResponseReader.ListItemReader): MyPromotionsQuery.PromotionFeedBanner =
            reader.readObject(PromotionFeedBannerObjectReader)
}
