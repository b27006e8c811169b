package com.app.dream11.core.service.graphql.api.fragment

import lib.ResponseFieldMapper
import lib.ResponseReader

/**
 * Builds the Fragments holder for PlayerRole from the same reader.
 */
public class PlayerRoleFragmentsMapper : ResponseFieldMapper<GUserTeam.PlayerRole.Fragments> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerRole.Fragments =
      GUserTeam.PlayerRole.Fragments.invoke(responseReader)
}
