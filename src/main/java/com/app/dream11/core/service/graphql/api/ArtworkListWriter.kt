package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import o.setEnabled

internal object ArtworkListWriter : Lambda<Unit>(2), (List<MyPromotionsQuery.Artwork>?, setEnabled.values_2) -> Unit {
    override fun invoke(list: List<MyPromotionsQuery.Artwork>?, listItemWriter: setEnabled.values_2) {
        // A null list writes nothing; items are written in list order, duplicates included.
        if (list != null) for (listItem in list) {
            listItemWriter.InstrumentAction(listItem.marshaller())
        }
    }
}
