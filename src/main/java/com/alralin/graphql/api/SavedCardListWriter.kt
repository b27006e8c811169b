package com.alralin.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as setEnabled

internal object SavedCardListWriter : Function2<List<GetSavedCardsListQuery.SavedCard>?, setEnabled.values_2, Unit> {
    /**
     * A null list writes nothing; otherwise each card's marshaller is passed in order.
     */
    override fun invoke(values: List<GetSavedCardsListQuery.SavedCard>?, listItemWriter: setEnabled.values_2) {
        values?.forEach { value ->
            listItemWriter.InstrumentAction(value.marshaller())
        }
    }
}
