/*
 * Parses one list element as a GUserTeam.PlayerType by reading it as a nested object with
 * PlayerTypeReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerTypeListReader : (ResponseReader.ListItemReader) -> GUserTeam.PlayerType {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.PlayerType = reader.readObject(PlayerTypeReader)
}
