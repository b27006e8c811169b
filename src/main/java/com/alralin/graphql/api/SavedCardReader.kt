package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object SavedCardReader : Function1<remove, GetSavedCardsListQuery.SavedCard?> {
    /**
     * Declared nullable, but it always returns a newly built SavedCard.
     */
    override fun invoke(reader: remove): GetSavedCardsListQuery.SavedCard? = GetSavedCardsListQuery.SavedCard(reader)
}
