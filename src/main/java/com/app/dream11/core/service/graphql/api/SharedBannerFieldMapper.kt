package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Builds a SharedBanner from the reader via ContestShareQuery.SharedBanner.invoke.
 */
class SharedBannerFieldMapper : handleOnBackPressed<ContestShareQuery.SharedBanner> {
    override fun map(responseReader: remove): ContestShareQuery.SharedBanner = ContestShareQuery.SharedBanner.invoke(responseReader)
}
