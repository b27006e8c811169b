/*
 * Reads one Flag element of a response list by opening the item as a nested object and handing it
 * to FlagReader.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader
internal object FlagFieldReader : Function1<ResponseReader.ListItemReader, Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): Flag = reader.readObject(FlagReader) as Flag
}
