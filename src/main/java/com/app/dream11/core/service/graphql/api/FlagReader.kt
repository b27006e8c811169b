package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import o.remove

/**
 * Object form of Flag.invoke, handed to values by FlagFieldReader.
 */
internal object FlagReader : Function1<remove, Flag> {
  override fun invoke(reader: remove): Flag = Flag.invoke(reader)
}
