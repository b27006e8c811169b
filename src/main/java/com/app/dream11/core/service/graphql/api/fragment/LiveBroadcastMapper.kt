/*
 * Adapts LiveBroadcast parsing to Apollo's ResponseFieldMapper interface, passing the response
 * reader unchanged to LiveBroadcast.invoke and returning the object it builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.LiveBroadcast
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class LiveBroadcastMapper : ResponseFieldMapper<LiveBroadcast> {
  override fun map(responseReader: ResponseReader): LiveBroadcast =
      LiveBroadcast.invoke(responseReader)
}
