/*
 * Reads one Match element of a response list by opening the item as a nested object and handing it
 * to MatchReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Match
import com.apollographql.apollo.api.internal.ResponseReader
internal object MatchFieldReader : Function1<ResponseReader.ListItemReader, Match> {
  override fun invoke(reader: ResponseReader.ListItemReader): Match = reader.readObject(MatchReader) as Match
}
