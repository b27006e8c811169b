package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

/**
 * A null list writes nothing; otherwise each artwork is written in list order.
 */
internal object DetailArtworkListWriter : Function2<List<GetSavedCardDetailQuery.Artwork>?, setEnabled.values_2, Unit> {
    override fun invoke(values: List<GetSavedCardDetailQuery.Artwork>?, listItemWriter: setEnabled.values_2) {
        values?.forEach { value ->
            listItemWriter.InstrumentAction(value.marshaller())
        }
    }
}
