/*
 * Function object that turns a response reader into MatchData's LiveBroadcast by calling
 * LiveBroadcast.invoke with that same reader as receiver.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataLiveBroadcastReader : (ResponseReader) -> LiveBroadcast {
  override fun invoke(reader: ResponseReader): LiveBroadcast =
      reader.run {
        LiveBroadcast.invoke(this)
      }
}
