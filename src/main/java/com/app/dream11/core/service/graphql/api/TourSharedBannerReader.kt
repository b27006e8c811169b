/*
 * Function object that builds a ContestShareQuery.SharedBanner from a ResponseReader by delegating
 * to SharedBanner.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object TourSharedBannerReader : (ResponseReader) -> ContestShareQuery.SharedBanner {
    override fun invoke(reader: ResponseReader): ContestShareQuery.SharedBanner = ContestShareQuery.SharedBanner.invoke(reader)
}
