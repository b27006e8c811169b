/*
 * Wraps the invoke on ProfileQuery.Badges in a ResponseFieldMapper, so the parse can be passed
 * wherever a mapper object is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class BadgesMapper : ResponseMapper<ProfileQuery.Badges?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.Badges? =
      ProfileQuery.Badges.invoke(responseReader)
}
