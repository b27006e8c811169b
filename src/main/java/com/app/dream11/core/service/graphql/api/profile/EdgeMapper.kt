/*
 * Wraps the invoke on ProfileQuery.Edge in a ResponseFieldMapper, so the parse can be passed
 * wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeMapper : ResponseMapper<ProfileQuery.Edge?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Edge? =
      ProfileQuery.Edge.invoke(responseReader)
}
