package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Squad
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Squad mapper. It is stateless, so one instance may be reused across responses.
 */
class MatchDataSquadMapper : ResponseFieldMapper<Squad> {
  override fun map(responseReader: ResponseReader): Squad = Squad.invoke(responseReader)
}
