/*
 * Function object that turns a response reader into MatchData's MyNetworkInfo by calling
 * MyNetworkInfo.invoke with that same reader as receiver.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.MyNetworkInfo
import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchDataMyNetworkInfoReader : (ResponseReader) -> MyNetworkInfo {
  override fun invoke(reader: ResponseReader): MyNetworkInfo =
      reader.run {
        MyNetworkInfo.invoke(this)
      }
}
