/*
 * Writes artworks into an Apollo list writer, one object per Artwork's marshaller, in list order;
 * when the list itself is null, the loop is skipped and nothing is written.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseWriter.ListItemWriter

internal object LiveBroadcastArtworksWriter : Function2<List<Artwork>?, ListItemWriter, Unit> {

    override fun invoke(list: List<Artwork>?, listItemWriter: ListItemWriter)
        {
                list?.forEach{ artwork ->  
                listItemWriter.writeObject(artwork.marshaller())}}
            }
