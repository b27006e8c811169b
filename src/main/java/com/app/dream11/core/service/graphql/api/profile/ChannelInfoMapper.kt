package com.app.dream11.core.service.graphql.api.profile

import o.ResponseMapper
import o.ResponseReader

/**
 * ResponseMapper adapter that delegates ChannelInfo parsing to its companion invoke.
 */
class ChannelInfoMapper : ResponseMapper {
  override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo? =
      ProfileQuery.ChannelInfo.invoke(responseReader)
}
