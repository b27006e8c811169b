/*
 * Builds a new saved-cards-list Expiry from the response reader, which is never null despite the
 * nullable type.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object ExpiryReader : Function1<remove, GetSavedCardsListQuery.Expiry?> {
    override fun invoke(reader: remove): GetSavedCardsListQuery.Expiry? = GetSavedCardsListQuery.Expiry(reader)
}
