/*
 * Writes a list of saved-card-detail artworks into a list item writer, one object per element.
 */
package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object DetailArtworkListWriter : Function2<List<GetSavedCardDetailQuery.Artwork>?, setEnabled.ListItemWriter, Unit> {
    override fun invoke(values: List<GetSavedCardDetailQuery.Artwork>?, listItemWriter: setEnabled.ListItemWriter) {
        // A null list writes nothing, and each element goes out through its own marshaller in list
        // order.
        values?.forEach { value ->
            listItemWriter.writeObject(value.marshaller())
        }
    }
}
