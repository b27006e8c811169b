/*
 * Turns a ResponseReader into an Artwork by delegating to Artwork.invoke, and serves as the object
 * reader for PromotionFeedBannerArtworkReader.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
internal object ArtworkObjectReader : Lambda<MyPromotionsQuery.Artwork>(1), (ResponseReader) -> MyPromotionsQuery.Artwork {
    override fun invoke(reader: ResponseReader): MyPromotionsQuery.Artwork =
            MyPromotionsQuery.Artwork.invoke(reader)
}
