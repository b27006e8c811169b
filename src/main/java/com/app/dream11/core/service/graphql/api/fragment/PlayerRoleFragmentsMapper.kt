/*
 * Adapts GUserTeam.PlayerRole.Fragments parsing to Apollo's ResponseFieldMapper interface and
 * forwards the response reader unchanged to the Fragments type's invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PlayerRoleFragmentsMapper : ResponseFieldMapper<GUserTeam.PlayerRole.Fragments> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerRole.Fragments =
      GUserTeam.PlayerRole.Fragments.invoke(responseReader)
}
