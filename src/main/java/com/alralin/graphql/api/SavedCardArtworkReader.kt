package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object SavedCardArtworkReader : Function1<remove, GetSavedCardsListQuery.Artwork> {
    /** Always a newly built Artwork, as the list reader asks for. */
    override fun invoke(reader: remove): GetSavedCardsListQuery.Artwork = GetSavedCardsListQuery.Artwork(reader)
}
