/*
 * Adapts Artwork parsing to Apollo's ResponseFieldMapper interface by handing the reader unchanged
 * to Artwork.invoke, which reads the field.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Artwork
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkResponseMapper : ResponseFieldMapper<Artwork?> {
    override fun map(responseReader: ResponseReader): Artwork? = Artwork.invoke(responseReader)
}
