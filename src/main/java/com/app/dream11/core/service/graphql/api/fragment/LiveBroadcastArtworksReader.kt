/*
 * Reads one Artwork per list element: readObject opens the element as an object reader, which
 * LiveBroadcastArtworkReader then turns into an Artwork.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Artwork
import com.apollographql.apollo.api.internal.ResponseReader

internal object LiveBroadcastArtworksReader : (ResponseReader.ListItemReader) -> Artwork {
  override fun invoke(reader: ResponseReader.ListItemReader): Artwork =
      reader.readObject<Artwork> { reader ->
        LiveBroadcastArtworkReader.invoke(reader)
      }
}
