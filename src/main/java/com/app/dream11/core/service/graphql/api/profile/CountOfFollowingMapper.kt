/*
 * Wraps the invoke on ProfileQuery.CountOfFollowing in a ResponseFieldMapper, so the parse of this
 * object can be passed wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CountOfFollowingMapper : ResponseMapper<ProfileQuery.CountOfFollowing?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowing? =
      ProfileQuery.CountOfFollowing.invoke(responseReader)
}
