package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import o.remove

/**
 * Object form of Match.invoke, handed to values by MatchFieldReader.
 */
internal object MatchReader : Function1<remove, Match> {
  override fun invoke(reader: remove): Match = Match.invoke(reader)
}
