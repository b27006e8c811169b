/*
 * Function object that reads one Squad from a response reader by passing that reader straight to
 * Squad.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Squad
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataSquadReader : (ResponseReader) -> Squad {
  override fun invoke(reader: ResponseReader): Squad =
      reader.run {
        Squad.invoke(this)
      }
}
