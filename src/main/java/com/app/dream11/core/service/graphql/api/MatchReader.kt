/*
 * Builds a Match from a nested object's response reader by delegating to Match.invoke.
 * MatchFieldReader calls it once per list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader
internal object MatchReader : Function1<ResponseReader, Match> {
  override fun invoke(reader: ResponseReader): Match = Match.invoke(reader)
}
