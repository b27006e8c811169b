package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * Delegates CommonMatches parsing to its companion invoke behind the ResponseMapper interface.
 */
class CommonMatchesMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatches? =
      ProfileQuery.CommonMatches.invoke(responseReader)
}
