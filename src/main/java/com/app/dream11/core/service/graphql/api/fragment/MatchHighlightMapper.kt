/*
 * Adapts MatchHighlight parsing to Apollo's ResponseFieldMapper interface, passing the response
 * reader unchanged to MatchHighlight.invoke and returning the object it builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.MatchHighlight
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchHighlightMapper : ResponseFieldMapper<MatchHighlight> {
  override fun map(responseReader: ResponseReader): MatchHighlight =
      MatchHighlight.invoke(responseReader)
}
