/*
 * Reads one list element as a GUserTeam.NewTeamCardBackground by opening it as a nested object and
 * parsing it with NewTeamCardBackgroundReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NewTeamCardBackgroundListReader : (ResponseReader.ListItemReader) -> GUserTeam.NewTeamCardBackground {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.NewTeamCardBackground = reader.readObject(NewTeamCardBackgroundReader)
}
