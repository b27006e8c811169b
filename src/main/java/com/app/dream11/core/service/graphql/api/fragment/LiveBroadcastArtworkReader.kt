/*
 * Function object that reads one Artwork from a response reader by passing that reader straight to
 * Artwork.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworkReader : (ResponseReader) -> Artwork {
  override fun invoke(reader: ResponseReader): Artwork =
      reader.run {
        Artwork.invoke(this)
      }
}
