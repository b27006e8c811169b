package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads a [FetchWalletListQuery.Artwork] from a response reader.
 */
internal object ArtworkMapper : Function1<ResponseReader, FetchWalletListQuery.Artwork> {
  /**
   * Exposes Artwork's own invoke as a function value for reading.
   */
  override fun invoke(reader: ResponseReader): FetchWalletListQuery.Artwork =
      FetchWalletListQuery.Artwork.invoke(reader)
}
