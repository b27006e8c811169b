package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.FeedBannerType

import o.initializeReflectiveFields

class FeedBannerTypeListWriter(private val value: List<*>) : initializeReflectiveFields.values_2 {

    override fun write(listItemWriter: initializeReflectiveFields.values) {
        // Unchecked cast: only List is checked, so a wrong element type throws inside forEach.
        value as List<FeedBannerType>
        value.forEach { item -> listItemWriter.values(item.rawValue) }
    }
}
