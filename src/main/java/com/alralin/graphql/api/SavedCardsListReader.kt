package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

// Reads one list item as a saved card object.
internal object SavedCardsListReader : Function1<remove.valueOf, GetSavedCardsListQuery.SavedCard?> {
    /**
     * Passes SavedCardReader to the item reader's values call.
     */
    override fun invoke(listItemReader: remove.valueOf): GetSavedCardsListQuery.SavedCard? = listItemReader.values(SavedCardReader)
}
