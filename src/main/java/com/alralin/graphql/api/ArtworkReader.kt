/*
 * Wraps Artwork construction as a function value that reads one Artwork from a ResponseReader.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object ArtworkReader : Function1<ResponseReader, GetNetBakingBanksQuery.Artwork> {
    override fun invoke(reader: ResponseReader) = GetNetBakingBanksQuery.Artwork.invoke(reader)
}
