/*
 * Builds one Artwork from a response reader; LiveBroadcastArtworkReader passes this object to
 * readObject for each artwork list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkItemReader : Function1<ResponseReader, Artwork> {

    override fun invoke(reader: ResponseReader)
    : Artwork =  Artwork.invoke(reader)
}
