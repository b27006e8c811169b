/*
 * Builds one PromotionFeedBanner per map call by passing the ResponseReader unchanged to
 * PromotionFeedBanner.invoke, and offers that construction through the ResponseFieldMapper
 * interface.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
/**
 * Gives the same result as PromotionFeedBannerObjectReader, typed as ResponseFieldMapper.
 */
class PromotionFeedBannerMapper : ResponseFieldMapper<MyPromotionsQuery.PromotionFeedBanner> {
    override
    fun map(responseReader: ResponseReader): MyPromotionsQuery.PromotionFeedBanner =
            MyPromotionsQuery.PromotionFeedBanner.invoke(responseReader)
}
