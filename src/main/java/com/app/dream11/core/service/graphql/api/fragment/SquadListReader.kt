/*
 * Parses one list element as a GUserTeam.Squad by reading it as a nested object with SquadReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object SquadListReader : (ResponseReader.ListItemReader) -> GUserTeam.Squad {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.Squad = reader.readObject(SquadReader)
}
