package com.alralin.graphql.api

import o.remove

internal object TypeReader : Function1<remove, GetSavedCardsListQuery.Type?> {
    /**
     * Declared nullable, but it always returns a newly built Type.
     */
    override fun invoke(reader: remove): GetSavedCardsListQuery.Type? = GetSavedCardsListQuery.Type(reader)
}
