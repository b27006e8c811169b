/*
 * Implements Apollo's ResponseFieldMapper for GUserTeam.PlayerRole; the mapper has no fields, and
 * map passes the reader to GUserTeam.PlayerRole.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PlayerRoleMapper : ResponseFieldMapper<GUserTeam.PlayerRole> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerRole =
      GUserTeam.PlayerRole.invoke(responseReader)
}
