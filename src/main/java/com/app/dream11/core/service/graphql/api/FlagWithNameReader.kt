/*
 * Turns a nested object's response reader into a FlagWithName through its companion invoke.
 * FlagWithNameFieldReader supplies that reader for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader
internal object FlagWithNameReader : Function1<ResponseReader, FlagWithName> {
  override fun invoke(reader: ResponseReader): FlagWithName = FlagWithName.invoke(reader)
}
