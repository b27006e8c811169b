/*
 * Reads one SharedBanner element of a list by asking the ListItemReader to read a nested object
 * with TourSharedBannerReader.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader
internal object TourSharedBannersReader : (ResponseReader.ListItemReader) -> ContestShareQuery.SharedBanner {
    override fun invoke(reader: ResponseReader.ListItemReader):
        ContestShareQuery.SharedBanner = reader.readObject<ContestShareQuery.SharedBanner>(TourSharedBannerReader)
}
