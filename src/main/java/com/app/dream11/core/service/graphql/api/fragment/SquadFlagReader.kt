/*
 * Function object that reads one Flag from a response reader by passing that reader straight to
 * Flag.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Flag
import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadFlagReader : (ResponseReader) -> Flag {
  override fun invoke(reader: ResponseReader): Flag =
      reader.run {
        Flag.invoke(this)
      }
}
