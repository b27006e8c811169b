/*
 * Function object that builds a ContestShareQuery.Tour from a ResponseReader by delegating to
 * Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object ContestTourReader : (ResponseReader) -> ContestShareQuery.Tour {
    override fun invoke(reader: ResponseReader): ContestShareQuery.Tour = ContestShareQuery.Tour.invoke(reader)
}
