/*
 * Adapts ContestInfoQuery.Tour.invoke to ResponseFieldMapper; ContestInfoTourReader offers the
 * same conversion as a function object.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TourMapper : ResponseFieldMapper<ContestInfoQuery.Tour> {
    override fun map(responseReader: ResponseReader): ContestInfoQuery.Tour = ContestInfoQuery.Tour.invoke(responseReader)
}
