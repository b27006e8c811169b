/*
 * Function-object form of ProfileQuery.ChannelInfo.invoke, so the parse of this object can be
 * passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object ChannelInfoReader : Function1<ResponseReader, ProfileQuery.ChannelInfo> {
  override fun invoke(reader: ResponseReader): ProfileQuery.ChannelInfo =
      ProfileQuery.ChannelInfo.invoke(reader)
}
