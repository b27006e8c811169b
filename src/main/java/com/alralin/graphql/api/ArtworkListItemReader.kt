package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

// Reads one list item as an artwork object.
internal object ArtworkListItemReader : Function1<remove.ListItemReader, GetSavedCardsListQuery.Artwork?> {
    /**
     * Passes SavedCardArtworkReader to the item reader's values call.
     */
    override fun invoke(listItemReader: remove.ListItemReader): GetSavedCardsListQuery.Artwork? = listItemReader.readObject(SavedCardArtworkReader)
}
