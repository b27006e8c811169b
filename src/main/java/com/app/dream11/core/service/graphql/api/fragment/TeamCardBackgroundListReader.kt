package com.app.dream11.core.service.graphql.api.fragment

import lib.ResponseReader

/**
 * readObject opens each list entry, and TeamCardBackgroundReader then parses it.
 */
internal object TeamCardBackgroundListReader : (ResponseReader.ListItemReader) -> GUserTeam.TeamCardBackground {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamCardBackground = reader.readObject(TeamCardBackgroundReader)
}
