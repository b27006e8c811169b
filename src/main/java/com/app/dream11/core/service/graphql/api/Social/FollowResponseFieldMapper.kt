/*
 * Works the same way as FollowDataMapper: map forwards the reader to FollowMutation.Data.invoke
 * and returns that Data as is.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class FollowResponseFieldMapper : ResponseFieldMapper<FollowMutation.Data> {
    override fun map(responseReader: ResponseReader): FollowMutation.Data = FollowMutation.Data.invoke(responseReader)
}
