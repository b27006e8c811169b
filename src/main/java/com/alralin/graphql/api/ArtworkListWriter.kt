/*
 * Writes a list of saved-cards-list artworks into a list item writer, one object per element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object ArtworkListWriter : Function2<List<GetSavedCardsListQuery.Artwork>?, setEnabled.ListItemWriter, Unit> {
    override fun invoke(values: List<GetSavedCardsListQuery.Artwork>?, listItemWriter: setEnabled.ListItemWriter) {
        // A null list writes nothing, and each element goes out through its own marshaller in list
        // order.
        values?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
