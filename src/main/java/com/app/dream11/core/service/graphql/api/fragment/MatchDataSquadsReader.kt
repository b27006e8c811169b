/*
 * Reads one Squad per list element: readObject opens the element as an object reader, and
 * MatchDataSquadReader then builds the Squad from it.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadsReader : (ResponseReader.ListItemReader) -> Squad {
  override fun invoke(reader: ResponseReader.ListItemReader): Squad =
      reader.readObject<Squad> { reader ->
        MatchDataSquadReader.invoke(reader)
      }
}
