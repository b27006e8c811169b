/*
 * Wraps the invoke on ProfileQuery.Edge.Fragments in a ResponseFieldMapper, so the fragment parse
 * of an Edge can be passed as a mapper object.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class EdgeFragmentsMapper : ResponseMapper<ProfileQuery.Edge.Fragments?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Edge.Fragments? =
      ProfileQuery.Edge.Fragments.invoke(responseReader)
}
