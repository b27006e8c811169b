/*
 * Singleton function value that parses a GUserTeam.Player from a reader; PlayerListReader applies
 * it to each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerReader : (ResponseReader) -> GUserTeam.Player {
  override fun invoke(reader: ResponseReader): GUserTeam.Player = GUserTeam.Player.invoke(reader)
}
