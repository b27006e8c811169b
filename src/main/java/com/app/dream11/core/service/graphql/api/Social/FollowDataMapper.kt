package com.app.dream11.core.service.graphql.api.Social

import o.handleOnBackPressed
import o.remove

/**
 * Builds the whole response Data from the reader, the same way FollowResponseFieldMapper does.
 */
class FollowDataMapper : handleOnBackPressed<FollowMutation.Data> {
    override fun map(responseReader: remove): FollowMutation.Data = FollowMutation.Data.invoke(responseReader)
}
