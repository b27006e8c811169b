/*
 * Plugs GUserTeam.NewTeamCardBackground parsing into Apollo's ResponseFieldMapper contract; the
 * mapper has no fields and simply forwards the reader to that type's invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class NewTeamCardBackgroundMapper : ResponseFieldMapper<GUserTeam.NewTeamCardBackground> {
  override fun map(responseReader: ResponseReader): GUserTeam.NewTeamCardBackground =
      GUserTeam.NewTeamCardBackground.invoke(responseReader)
}
