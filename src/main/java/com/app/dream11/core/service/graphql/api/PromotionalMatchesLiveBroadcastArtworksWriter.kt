package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseWriter

/**
 * Writes artworks in list order as nested objects, each from its own marshaller; a null list
 * writes nothing.
 */
internal object PromotionalMatchesLiveBroadcastArtworksWriter : Function2<List<Artwork>?, ResponseWriter.ListItemWriter, Unit> {
    override fun invoke(list: List<Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
        list?.forEach{listOfItems->listItemWriter.writeObject(listOfItems.marshaller())}
    }
}
