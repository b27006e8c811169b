/*
 * Adapts MyNetworkInfo parsing to Apollo's ResponseFieldMapper interface, passing the response
 * reader unchanged to MyNetworkInfo.invoke and returning the object it builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.MyNetworkInfo
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyNetworkInfoMapper : ResponseFieldMapper<MyNetworkInfo> {
  override fun map(responseReader: ResponseReader): MyNetworkInfo =
      MyNetworkInfo.invoke(responseReader)
}
