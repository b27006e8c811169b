/*
 * Writes FeedBannerType input values as their rawValue strings, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FeedBannerType

import com.apollographql.apollo.api.internal.InputFieldWriter
class FeedBannerTypeListWriter(private val value: List<*>) : InputFieldWriter.ListWriter {

    override fun write(listItemWriter: InputFieldWriter.ListItemWriter) {
        // This checks only that value is a List, so each element must be a FeedBannerType or the
        // next line throws.
        value as List<FeedBannerType>
        value.forEach { item -> listItemWriter.writeString(item.rawValue) }
    }
}
