package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reads one banner list element by passing TourSharedBannerReader to reader.values.
 */
internal object TourSharedBannersReader : (remove.valueOf) -> ContestShareQuery.SharedBanner {
    override fun invoke(reader: remove.valueOf):
        ContestShareQuery.SharedBanner = reader.values<ContestShareQuery.SharedBanner>(TourSharedBannerReader)
}
