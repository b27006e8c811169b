package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Interface form of TourReader. Both delegate to Tour.invoke.
 */
class TourMapper : handleOnBackPressed<JoinWithInviteCodeQuery.Tour> {
    override fun map(responseReader: remove): JoinWithInviteCodeQuery.Tour {
        return JoinWithInviteCodeQuery.Tour.invoke(responseReader)
    }
}
