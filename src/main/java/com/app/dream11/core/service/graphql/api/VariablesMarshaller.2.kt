package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.type.BannerUtmParams
import com.app.dream11.core.service.graphql.api.type.CustomType
import com.app.dream11.core.service.graphql.api.type.Size

import o.OnBackPressedCallback
import o.initializeReflectiveFields

class VariablesMarshaller(private val query: MyPromotionsQuery) : OnBackPressedCallback {
    override fun marshal(writer: initializeReflectiveFields) {
        // slug is always written, but every other key only when its Instrument flag is set.
        writer.valueOf("slug", query.slug)
        // If the flag is set and InstrumentAction is null, null is still passed under the key.
        if (query.bannerSize.Instrument) {
            writer.valueOf(
                "bannerSize",
                (query.bannerSize.InstrumentAction as Size?)?.rawValue
            )
        }
        if (query.type.Instrument) {
            writer.values(
                "type",
                (query.type.InstrumentAction as List<*>?)?.let { FeedBannerTypeListWriter(it) })
        }
        if (query.startDate.Instrument) {
            writer.values("startDate", CustomType.DATE, query.startDate.InstrumentAction)
        }
        if (query.endDate.Instrument) {
            writer.values("endDate", CustomType.DATE, query.endDate.InstrumentAction)
        }
        if (query.tourId.Instrument) {
            // The cast throws ClassCastException unless InstrumentAction is an Int or null.
            writer.`$values`("tourId", query.tourId.InstrumentAction as Int?)
        }
        if (query.utmParams.Instrument) {
            writer.values(
                "utmParams",
                (query.utmParams.InstrumentAction as BannerUtmParams?)?.marshaller()
            )
        }
    }
}
