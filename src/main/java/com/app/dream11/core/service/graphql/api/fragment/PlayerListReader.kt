/*
 * Parses one list element as a GUserTeam.Player by reading it as a nested object with
 * PlayerReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerListReader : (ResponseReader.ListItemReader) -> GUserTeam.Player {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.Player = reader.readObject(PlayerReader)
}
