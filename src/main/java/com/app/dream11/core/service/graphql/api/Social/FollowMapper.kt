package com.app.dream11.core.service.graphql.api.Social

import o.handleOnBackPressed
import o.remove

/**
 * Maps only the nested Follow field, not the whole Data response.
 */
class FollowMapper : handleOnBackPressed<FollowMutation.Follow> {
    override fun map(responseReader: remove): FollowMutation.Follow = FollowMutation.Follow.invoke(responseReader)
}
