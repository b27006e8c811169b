/*
 * Adapts parsing of MyNetworkInfo's nested Fragments type to Apollo's ResponseFieldMapper
 * interface, passing the response reader unchanged to MyNetworkInfo.Fragments.invoke and returning
 * its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.MyNetworkInfo
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MyNetworkInfoFragmentsMapper : ResponseFieldMapper<MyNetworkInfo.Fragments> {
  override fun map(responseReader: ResponseReader): MyNetworkInfo.Fragments =
      MyNetworkInfo.Fragments.invoke(responseReader)
}
