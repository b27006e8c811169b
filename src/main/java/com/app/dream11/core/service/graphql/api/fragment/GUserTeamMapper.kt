/*
 * Adapts GUserTeam parsing to Apollo's ResponseFieldMapper interface by passing the response
 * reader unchanged to GUserTeam.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class GUserTeamMapper : ResponseFieldMapper<GUserTeam> {
  override fun map(responseReader: ResponseReader): GUserTeam =
      GUserTeam.invoke(responseReader)
}
