package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper adapter that produces a CareerStat from the given reader.
 */
class CareerStatMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): ProfileQuery.CareerStat? =
      ProfileQuery.CareerStat.invoke(responseReader)
}
