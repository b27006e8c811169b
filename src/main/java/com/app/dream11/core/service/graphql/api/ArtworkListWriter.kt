/*
 * Writes each Artwork of a nullable list, in list order, as an object through its marshaller into
 * a response list writer.
 */
package com.app.dream11.core.service.graphql.api

import kotlin.jvm.internal.Lambda

import com.apollographql.apollo.api.internal.ResponseWriter
internal object ArtworkListWriter : Lambda<Unit>(2), (List<MyPromotionsQuery.Artwork>?, ResponseWriter.ListItemWriter) -> Unit {
    override fun invoke(list: List<MyPromotionsQuery.Artwork>?, listItemWriter: ResponseWriter.ListItemWriter) {
        // A null list writes no items.
        if (list != null) for (listItem in list) {
            listItemWriter.writeObject(listItem.marshaller())
        }
    }
}
