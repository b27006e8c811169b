/*
 * Wraps the invoke on ProfileQuery.AwardEdge in a ResponseFieldMapper, so the parse can be passed
 * wherever a mapper object is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class AwardEdgeMapper : ResponseMapper<ProfileQuery.AwardEdge?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.AwardEdge? =
      ProfileQuery.AwardEdge.invoke(responseReader)
}
