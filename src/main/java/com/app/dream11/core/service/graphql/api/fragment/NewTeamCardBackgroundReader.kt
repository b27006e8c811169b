/*
 * Singleton function value that turns a response reader into a GUserTeam.NewTeamCardBackground;
 * NewTeamCardBackgroundListReader applies it to each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object NewTeamCardBackgroundReader : (ResponseReader) -> GUserTeam.NewTeamCardBackground {
  override fun invoke(reader: ResponseReader): GUserTeam.NewTeamCardBackground = GUserTeam.NewTeamCardBackground.invoke(reader)
}
