package com.alralin.graphql.api

import o.remove

internal object ArtworkReader : Function1<remove, GetSavedCardsListQuery.Artwork?> {
    /**
     * Declared nullable, but it always returns a newly built Artwork.
     */
    override fun invoke(reader: remove): GetSavedCardsListQuery.Artwork? = GetSavedCardsListQuery.Artwork(reader)
}
