/*
 * Wraps the invoke on ProfileQuery.CountOfFollowers in a ResponseFieldMapper, so the parse of this
 * object can be passed wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CountOfFollowersMapper : ResponseMapper<ProfileQuery.CountOfFollowers?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CountOfFollowers? =
      ProfileQuery.CountOfFollowers.invoke(responseReader)
}
