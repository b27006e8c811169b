package com.app.dream11.core.service.graphql.api.fragment

import lib.ResponseFieldMapper
import lib.ResponseReader

/**
 * Field-mapper form of PlayerRoleReader that calls the same companion invoke.
 */
public class PlayerRoleMapper : ResponseFieldMapper<GUserTeam.PlayerRole> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerRole =
      GUserTeam.PlayerRole.invoke(responseReader)
}
