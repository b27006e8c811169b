/*
 * Singleton function value that parses a GUserTeam.TeamCardBackground from a reader;
 * TeamCardBackgroundListReader applies it to each element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamCardBackgroundReader : (ResponseReader) -> GUserTeam.TeamCardBackground {
  override fun invoke(reader: ResponseReader): GUserTeam.TeamCardBackground = GUserTeam.TeamCardBackground.invoke(reader)
}
