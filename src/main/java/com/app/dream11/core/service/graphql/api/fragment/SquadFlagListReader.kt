/*
 * Reads one Flag per list element: readObject opens the element as an object reader, and
 * SquadFlagReader then builds the Flag from it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Flag
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagListReader : (ResponseReader.ListItemReader) -> Flag {
  override fun invoke(reader: ResponseReader.ListItemReader): Flag =
      reader.readObject<Flag> { reader ->
        SquadFlagReader.invoke(reader)
      }
}
