/*
 * Maps a response reader to the follow mutation's top-level Data by handing it to Data.invoke and
 * returning that result unchanged.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class FollowDataMapper : ResponseFieldMapper<FollowMutation.Data> {
    override fun map(responseReader: ResponseReader): FollowMutation.Data = FollowMutation.Data.invoke(responseReader)
}
