/*
 * Reads one artwork list item by giving LiveBroadcastArtworkItemReader to readObject, so that each
 * element becomes an Artwork, typed as nullable.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkReader : Function1<ResponseReader.ListItemReader, Artwork?> {

    override fun invoke(reader: ResponseReader.ListItemReader)
    : Artwork? = reader.readObject<Artwork>(LiveBroadcastArtworkItemReader)

}
