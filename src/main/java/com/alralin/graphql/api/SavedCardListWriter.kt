/*
 * Writes a list of saved cards into a list item writer, one object per card.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object SavedCardListWriter : Function2<List<GetSavedCardsListQuery.SavedCard>?, setEnabled.ListItemWriter, Unit> {
    override fun invoke(values: List<GetSavedCardsListQuery.SavedCard>?, listItemWriter: setEnabled.ListItemWriter) {
        // A null list writes nothing, and each card goes out through its own marshaller in list
        // order.
        values?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
