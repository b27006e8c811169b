/*
 * Wraps the invoke on ProfileQuery.User in a ResponseFieldMapper, so the parse can be passed
 * wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class UserMapper : ResponseMapper<ProfileQuery.User?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.User? =
      ProfileQuery.User.invoke(responseReader)
}
