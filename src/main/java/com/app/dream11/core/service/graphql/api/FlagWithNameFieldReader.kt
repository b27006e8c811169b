package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import o.remove

/**
 * The cast fails if values yields null or a non-FlagWithName.
 */
internal object FlagWithNameFieldReader : Function1<remove.valueOf, FlagWithName> {
  override fun invoke(reader: remove.valueOf): FlagWithName = reader.values(FlagWithNameReader) as
      FlagWithName
}
