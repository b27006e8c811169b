package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

// Reads one list item as a saved card object.
internal object SavedCardsListReader : Function1<remove.ListItemReader, GetSavedCardsListQuery.SavedCard?> {
    /**
     * Passes SavedCardReader to the item reader's values call.
     */
    override fun invoke(listItemReader: remove.ListItemReader): GetSavedCardsListQuery.SavedCard? = listItemReader.readObject(SavedCardReader)
}
