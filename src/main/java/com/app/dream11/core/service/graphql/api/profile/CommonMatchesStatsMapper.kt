package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper adapter that builds CommonMatchesStats from the reader through invoke.
 */
class CommonMatchesStatsMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): ProfileQuery.CommonMatchesStats? =
      ProfileQuery.CommonMatchesStats.invoke(responseReader)
}
