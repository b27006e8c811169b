/*
 * Implements Apollo's ResponseFieldMapper for GUserTeam.PlayerType; the mapper has no fields, and
 * map passes the reader to GUserTeam.PlayerType.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PlayerTypeMapper : ResponseFieldMapper<GUserTeam.PlayerType> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerType =
      GUserTeam.PlayerType.invoke(responseReader)
}
