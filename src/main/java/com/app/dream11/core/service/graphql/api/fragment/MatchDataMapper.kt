/*
 * Adapts MatchData parsing to Apollo's ResponseFieldMapper interface by delegating the response
 * reader to MatchData.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class MatchDataMapper : ResponseFieldMapper<MatchData> {
  override fun map(responseReader: ResponseReader): MatchData = MatchData.invoke(responseReader)
}
