/*
 * Exposes Follow.invoke as a singleton function object, so a reader can be passed wherever a
 * Function1 is expected.
 */
package com.app.dream11.core.service.graphql.api.Social

import com.apollographql.apollo.api.internal.ResponseReader
internal object FollowFieldReader : Function1<ResponseReader, FollowMutation.Follow> {
    override fun invoke(reader: ResponseReader): FollowMutation.Follow = FollowMutation.Follow.invoke(reader)
}
