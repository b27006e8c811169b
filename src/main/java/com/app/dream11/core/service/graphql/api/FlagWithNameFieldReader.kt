/*
 * Reads one FlagWithName element of a response list. The list item is opened as a nested object,
 * and FlagWithNameReader builds the value from it.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader
internal object FlagWithNameFieldReader : Function1<ResponseReader.ListItemReader, FlagWithName> {
  override fun invoke(reader: ResponseReader.ListItemReader): FlagWithName = reader.readObject(FlagWithNameReader) as
      FlagWithName
}
