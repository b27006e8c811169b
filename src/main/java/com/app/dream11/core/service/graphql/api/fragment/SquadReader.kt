/*
 * Singleton function value that parses a GUserTeam.Squad from a reader; SquadListReader applies it
 * to each element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadReader : (ResponseReader) -> GUserTeam.Squad {
  override fun invoke(reader: ResponseReader): GUserTeam.Squad = GUserTeam.Squad.invoke(reader)
}
