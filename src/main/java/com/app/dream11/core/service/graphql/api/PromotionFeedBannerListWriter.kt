/*
 * Writes each PromotionFeedBanner of a nullable list, in list order, as an object through its
 * marshaller, the same pattern as ArtworkListWriter.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseWriter
internal object PromotionFeedBannerListWriter : Lambda<Unit>(2), (List<MyPromotionsQuery.PromotionFeedBanner>?,
        ResponseWriter.ListItemWriter) -> Unit {
    override
    fun invoke(list: List<MyPromotionsQuery.PromotionFeedBanner>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        if (list != null) for (listItem in list) {
            listItemWriter.writeObject(listItem.marshaller())
        }
    }
}
