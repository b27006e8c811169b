/*
 * Adapts GUserTeam.PlayerType.Fragments parsing to Apollo's ResponseFieldMapper interface and
 * forwards the response reader unchanged to the Fragments type's invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PlayerTypeFragmentsMapper : ResponseFieldMapper<GUserTeam.PlayerType.Fragments> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerType.Fragments =
      GUserTeam.PlayerType.Fragments.invoke(responseReader)
}
