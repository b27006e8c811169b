package com.app.dream11.core.service.graphql.api.Social

import o.remove

/**
 * A stateless single object, so one instance can serve every read of Follow.
 */
internal object FollowFieldReader : Function1<remove, FollowMutation.Follow> {
    override fun invoke(reader: remove): FollowMutation.Follow = FollowMutation.Follow.invoke(reader)
}
