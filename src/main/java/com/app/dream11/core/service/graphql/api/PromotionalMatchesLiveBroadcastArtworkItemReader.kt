package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Parses one artwork object; PromotionalMatchesLiveBroadcastArtworkReader passes it to readObject for each list
 * element.
 */
internal object PromotionalMatchesLiveBroadcastArtworkItemReader : Function1<ResponseReader, Artwork> {
    override fun invoke(reader: ResponseReader): Artwork = Artwork.invoke(reader)
}
