package com.app.dream11.core.service.graphql.api.Social

import o.handleOnBackPressed
import o.remove

/**
 * Identical to FollowDataMapper. Keep both in step if Data parsing changes.
 */
class FollowResponseFieldMapper : handleOnBackPressed<FollowMutation.Data> {
    override fun map(responseReader: remove): FollowMutation.Data = FollowMutation.Data.invoke(responseReader)
}
