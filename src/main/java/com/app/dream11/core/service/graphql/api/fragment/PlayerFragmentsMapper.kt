/*
 * Adapts GUserTeam.Player.Fragments parsing to Apollo's ResponseFieldMapper interface and forwards
 * the response reader unchanged to the Fragments type's invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PlayerFragmentsMapper : ResponseFieldMapper<GUserTeam.Player.Fragments> {
  override fun map(responseReader: ResponseReader): GUserTeam.Player.Fragments =
      GUserTeam.Player.Fragments.invoke(responseReader)
}
