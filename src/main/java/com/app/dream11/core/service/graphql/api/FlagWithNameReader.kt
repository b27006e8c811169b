package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import o.remove

/**
 * Object form of FlagWithName.invoke, handed to values by FlagWithNameFieldReader.
 */
internal object FlagWithNameReader : Function1<remove, FlagWithName> {
  override fun invoke(reader: remove): FlagWithName = FlagWithName.invoke(reader)
}
