/*
 * Parses one list element as a GUserTeam.TeamCardBackground by reading it as a nested object with
 * TeamCardBackgroundReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamCardBackgroundListReader : (ResponseReader.ListItemReader) -> GUserTeam.TeamCardBackground {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamCardBackground = reader.readObject(TeamCardBackgroundReader)
}
