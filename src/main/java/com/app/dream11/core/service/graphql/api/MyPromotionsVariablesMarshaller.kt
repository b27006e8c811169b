package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.Size

import com.apollographql.apollo.api.internal.InputFieldMarshaller
import com.apollographql.apollo.api.internal.InputFieldWriter
class MyPromotionsVariablesMarshaller(private val query: MyPromotionsQuery) : InputFieldMarshaller {
    override fun marshal(writer: InputFieldWriter) {
        // slug is always written, but every other key only when its Instrument flag is set.
        writer.writeString("slug", query.slug)
        // If the flag is set and InstrumentAction is null, null is still passed under the key.
        if (query.bannerSize.defined) {
            writer.writeString(
                "bannerSize",
                (query.bannerSize.value as Size?)?.rawValue
            )
        }
        if (query.type.defined) {
            writer.writeList(
                "type",
                (query.type.value as List<*>?)?.let { FeedBannerTypeListWriter(it) })
        }
        if (query.startDate.defined) {
            writer.writeCustom("startDate", CustomType.DATE, query.startDate.value)
        }
        if (query.endDate.defined) {
            writer.writeCustom("endDate", CustomType.DATE, query.endDate.value)
        }
        if (query.tourId.defined) {
            // The cast throws ClassCastException unless InstrumentAction is an Int or null.
            writer.writeInt("tourId", query.tourId.value as Int?)
        }
        if (query.utmParams.defined) {
            writer.writeObject(
                "utmParams",
                (query.utmParams.value as BannerUtmParams?)?.marshaller()
            )
        }
    }
}
