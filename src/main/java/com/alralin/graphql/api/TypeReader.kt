/*
 * Builds a new saved-cards-list Type from the response reader, never null despite the nullable
 * type.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object TypeReader : Function1<remove, GetSavedCardsListQuery.Type?> {
    override fun invoke(reader: remove): GetSavedCardsListQuery.Type? = GetSavedCardsListQuery.Type(reader)
}
