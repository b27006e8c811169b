/*
 * Builds a new saved-cards-list Icon from the response reader, never null despite the nullable
 * type.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader as remove

internal object IconReader : Function1<remove, GetSavedCardsListQuery.Icon?> {
    override fun invoke(reader: remove): GetSavedCardsListQuery.Icon? = GetSavedCardsListQuery.Icon(reader)
}
