/*
 * Function object that reads one Tour from a response reader by passing that reader straight to
 * Tour.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Tour
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataTourReader : (ResponseReader) -> Tour {
  override fun invoke(reader: ResponseReader): Tour =
      reader.run {
        Tour.invoke(this)
      }
}
