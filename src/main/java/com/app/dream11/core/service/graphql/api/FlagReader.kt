/*
 * Builds a Flag from a nested object's response reader by delegating to Flag.invoke.
 * FlagFieldReader calls it once for each list item.
 */
package com.app.dream11.core.service.graphql.api

import com.app.dream11.core.service.graphql.api.PromotionalMatchesQuery.Flag
import com.apollographql.apollo.api.internal.ResponseReader
internal object FlagReader : Function1<ResponseReader, Flag> {
  override fun invoke(reader: ResponseReader): Flag = Flag.invoke(reader)
}
