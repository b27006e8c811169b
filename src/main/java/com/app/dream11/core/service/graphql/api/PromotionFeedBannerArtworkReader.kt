package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import o.remove

internal object PromotionFeedBannerArtworkReader :
        Lambda<MyPromotionsQuery.Artwork>(1), (remove.valueOf) -> MyPromotionsQuery.Artwork {
    /**
     * Reads through remove.valueOf and leaves the object parsing to ArtworkObjectReader.
     */
    override fun invoke(reader: remove.valueOf): MyPromotionsQuery.Artwork =
            reader.values(ArtworkObjectReader)
}
