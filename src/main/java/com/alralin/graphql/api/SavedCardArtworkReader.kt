package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object SavedCardArtworkReader : Function1<remove, GetSavedCardsListQuery.Artwork?> {
    /**
     * Declared nullable, but it always returns a newly built Artwork.
     */
    override fun invoke(reader: remove): GetSavedCardsListQuery.Artwork? = GetSavedCardsListQuery.Artwork(reader)
}
