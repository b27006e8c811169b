/*
 * Function object that reads one FlagWithName from a response reader by passing that same reader
 * straight to FlagWithName.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameReader : (ResponseReader) -> FlagWithName {
  override fun invoke(reader: ResponseReader): FlagWithName =
      reader.run {
        FlagWithName.invoke(this)
      }
}
