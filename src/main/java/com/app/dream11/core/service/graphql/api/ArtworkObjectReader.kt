package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import o.remove

/**
 * PromotionFeedBannerArtworkReader passes this to reader.values to parse a nested Artwork.
 */
internal object ArtworkObjectReader : Lambda<MyPromotionsQuery.Artwork>(1), (remove) -> MyPromotionsQuery.Artwork {
    override fun invoke(reader: remove): MyPromotionsQuery.Artwork =
            MyPromotionsQuery.Artwork.invoke(reader)
}
