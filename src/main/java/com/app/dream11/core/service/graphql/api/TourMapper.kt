package com.app.dream11.core.service.graphql.api

import o.ResponseFieldMapper
import o.ResponseReader

/**
 * Field reading stays in Tour.invoke; parsing changes belong there, not here.
 */
class TourMapper : ResponseFieldMapper<ContestInfoQuery.Tour> {
    override fun map(responseReader: ResponseReader): ContestInfoQuery.Tour = ContestInfoQuery.Tour.invoke(responseReader)
}
