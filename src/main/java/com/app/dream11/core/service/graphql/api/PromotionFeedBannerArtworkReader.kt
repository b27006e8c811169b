/*
 * Reads one list item of an artwork list as an object and turns it into an Artwork.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseReader
/**
 * The Lambda arity of 1 matches the single ListItemReader parameter of invoke.
 */
internal object PromotionFeedBannerArtworkReader :
        Lambda<MyPromotionsQuery.Artwork>(1), (ResponseReader.ListItemReader) -> MyPromotionsQuery.Artwork {
    /**
     * Reads through ResponseReader.ListItemReader and leaves the object parsing to ArtworkObjectReader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): MyPromotionsQuery.Artwork =
            reader.readObject(ArtworkObjectReader)
}
