/*
 * Apollo ResponseFieldMapper for Tour: map passes the reader unchanged to
 * ContestShareQuery.Tour.invoke and returns the Tour it builds.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class TourFieldMapper : ResponseFieldMapper<ContestShareQuery.Tour> {
    override fun map(responseReader: ResponseReader): ContestShareQuery.Tour = ContestShareQuery.Tour.invoke(responseReader)
}
