/*
 * Implements Apollo's ResponseFieldMapper for GUserTeam.Player; the mapper has no fields, and map
 * hands the reader to GUserTeam.Player.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class PlayerMapper : ResponseFieldMapper<GUserTeam.Player> {
  override fun map(responseReader: ResponseReader): GUserTeam.Player = GUserTeam.Player.invoke(responseReader)
}
