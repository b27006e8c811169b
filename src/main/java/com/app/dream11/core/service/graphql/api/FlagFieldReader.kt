package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import o.remove

/**
 * The cast fails if values yields null or a non-Flag.
 */
internal object FlagFieldReader : Function1<remove.valueOf, Flag> {
  override fun invoke(reader: remove.valueOf): Flag = reader.values(FlagReader) as Flag
}
