/*
 * Builds a new saved-cards-list Health from the response reader, which is never null despite the
 * nullable type.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object HealthReader : Function1<remove, GetSavedCardsListQuery.Health?> {
    override fun invoke(reader: remove): GetSavedCardsListQuery.Health? = GetSavedCardsListQuery.Health(reader)
}
