/*
 * Reads one FlagWithName per list element: readObject opens the element as an object reader, and
 * SquadFlagWithNameReader then builds the FlagWithName from it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.FlagWithName
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagWithNameListReader : (ResponseReader.ListItemReader) -> FlagWithName {
  override fun invoke(reader: ResponseReader.ListItemReader): FlagWithName =
      reader.readObject<FlagWithName> { reader ->
        SquadFlagWithNameReader.invoke(reader)
      }
}
