/*
 * Adapts Flag parsing to Apollo's ResponseFieldMapper interface, passing the response reader
 * unchanged to Flag.invoke and returning what it builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Flag
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagMapper : ResponseFieldMapper<Flag> {
  override fun map(responseReader: ResponseReader): Flag = Flag.invoke(responseReader)
}
