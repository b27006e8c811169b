/*
 * Adapts FollowMutation.Follow.invoke to the ResponseFieldMapper interface, passing the whole
 * reader to it and returning its Follow unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class FollowMapper : ResponseFieldMapper<FollowMutation.Follow> {
    override fun map(responseReader: ResponseReader): FollowMutation.Follow = FollowMutation.Follow.invoke(responseReader)
}
