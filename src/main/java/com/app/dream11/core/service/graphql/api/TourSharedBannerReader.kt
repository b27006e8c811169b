package com.app.dream11.core.service.graphql.api

import o.remove

/**
 * Reads a single shared banner; used by TourSharedBannersReader for list elements.
 */
internal object TourSharedBannerReader : (remove) -> ContestShareQuery.SharedBanner {
    override fun invoke(reader: remove): ContestShareQuery.SharedBanner = ContestShareQuery.SharedBanner.invoke(reader)
}
