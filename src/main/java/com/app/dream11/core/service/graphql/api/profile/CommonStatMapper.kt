package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper form of CommonStatReader; both delegate to CommonStat's companion invoke.
 */
class CommonStatMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonStat? =
      ProfileQuery.CommonStat.invoke(responseReader)
}
