/*
 * Wraps the invoke on ProfileQuery.ChannelInfo in a ResponseFieldMapper, so the parse can be
 * passed wherever a mapper object is expected.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseFieldMapper as ResponseMapper
import com.apollographql.apollo.api.internal.ResponseReader

class ChannelInfoMapper : ResponseMapper<ProfileQuery.ChannelInfo?> {
  override fun map(responseReader: ResponseReader): ProfileQuery.ChannelInfo? =
      ProfileQuery.ChannelInfo.invoke(responseReader)
}
