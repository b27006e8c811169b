/*
 * Singleton function value that parses a GUserTeam.PlayerRole from a reader; PlayerRoleListReader
 * applies it to each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerRoleReader : (ResponseReader) -> GUserTeam.PlayerRole {
  override fun invoke(reader: ResponseReader): GUserTeam.PlayerRole = GUserTeam.PlayerRole.invoke(reader)
}
