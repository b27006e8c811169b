package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object SavedCardReader : Function1<remove, GetSavedCardsListQuery.SavedCard> {
    /** Always a newly built SavedCard, as the list reader asks for. */
    override fun invoke(reader: remove): GetSavedCardsListQuery.SavedCard = GetSavedCardsListQuery.SavedCard(reader)
}
