package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import o.remove

/**
 * The cast fails if values yields null or a non-Match.
 */
internal object MatchFieldReader : Function1<remove.valueOf, Match> {
  override fun invoke(reader: remove.valueOf): Match = reader.values(MatchReader) as Match
}
