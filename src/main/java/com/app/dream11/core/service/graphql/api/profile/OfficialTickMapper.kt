/*
 * Wraps the invoke on ProfileQuery.OfficialTick in a ResponseFieldMapper, so the parse of this
 * object can be passed wherever a mapper is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class OfficialTickMapper : ResponseMapper<ProfileQuery.OfficialTick?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.OfficialTick? =
      ProfileQuery.OfficialTick.invoke(responseReader)
}
