/*
 * Parses one list element as a GUserTeam.PlayerRole by reading it as a nested object with
 * PlayerRoleReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerRoleListReader : (ResponseReader.ListItemReader) -> GUserTeam.PlayerRole {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.PlayerRole = reader.readObject(PlayerRoleReader)
}
