/*
 * Function object that turns a response reader into MatchData's MatchHighlight by calling
 * MatchHighlight.invoke with that same reader as receiver.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataMatchHighlightReader : (ResponseReader) -> MatchHighlight {
  override fun invoke(reader: ResponseReader): MatchHighlight =
      reader.run {
        MatchHighlight.invoke(this)
      }
}
