/*
 * Wraps the invoke on ProfileQuery.CommonStat in a ResponseFieldMapper, so the parse can be passed
 * wherever a mapper object is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class CommonStatMapper : ResponseMapper<ProfileQuery.CommonStat?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonStat? =
      ProfileQuery.CommonStat.invoke(responseReader)
}
