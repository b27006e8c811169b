package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.MyMatchesCarouselQuery.Artwork
import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Lets the response parser build an Artwork; all field reading stays in Artwork.invoke.
 */
class ArtworkMapper : ResponseFieldMapper<Artwork?> {

    override fun map(responseReader: ResponseReader): Artwork? = Artwork.invoke(responseReader)
}
