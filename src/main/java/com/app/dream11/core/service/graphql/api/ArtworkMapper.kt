/*
 * Maps a response reader to an Artwork for Apollo by handing the reader straight to Artwork's
 * invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkMapper : ResponseFieldMapper<Artwork?> {

    override fun map(responseReader: ResponseReader): Artwork? = Artwork.invoke(responseReader)
}
