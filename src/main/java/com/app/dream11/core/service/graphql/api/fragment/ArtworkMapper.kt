/*
 * Adapts Artwork parsing to Apollo's ResponseFieldMapper interface by handing the response reader
 * straight to Artwork.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Artwork
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ArtworkMapper : ResponseFieldMapper<Artwork> {
  override fun map(responseReader: ResponseReader): Artwork = Artwork.invoke(responseReader)
}
