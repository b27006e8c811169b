package com.app.dream11.core.service.graphql.api.fragment

import lib.ResponseFieldMapper
import lib.ResponseReader

/**
 * Holds no state and delegates to Player's companion invoke.
 */
public class PlayerMapper : ResponseFieldMapper<GUserTeam.Player> {
  override fun map(responseReader: ResponseReader): GUserTeam.Player = GUserTeam.Player.invoke(responseReader)
}
