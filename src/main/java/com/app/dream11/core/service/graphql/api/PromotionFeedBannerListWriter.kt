package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import o.setEnabled

internal object PromotionFeedBannerListWriter : Lambda<Unit>(2), (List<MyPromotionsQuery.PromotionFeedBanner>?,
        setEnabled.values_2) -> Unit {
    override
    fun invoke(list: List<MyPromotionsQuery.PromotionFeedBanner>?, listItemWriter: setEnabled.values_2) {
        // A null or empty list writes no items; the output order follows the list.
        if (list != null) for (listItem in list) {
            listItemWriter.InstrumentAction(listItem.marshaller())
        }
    }
}
