package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

// Reads one element of the artwork list as a nested object.
internal object PromotionalMatchesLiveBroadcastArtworkReader : Function1<ResponseReader.ListItemReader, Artwork> {
    /**
     * The element's fields are parsed by PromotionalMatchesLiveBroadcastArtworkItemReader inside the nested reader.
     */
    override fun invoke(reader: ResponseReader.ListItemReader): Artwork =
        reader.readObject(PromotionalMatchesLiveBroadcastArtworkItemReader)
}
