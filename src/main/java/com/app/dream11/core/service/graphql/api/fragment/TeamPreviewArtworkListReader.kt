/*
 * Parses one list element as a GUserTeam.TeamPreviewArtwork by reading it as a nested object with
 * TeamPreviewArtworkReader.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamPreviewArtworkListReader : (ResponseReader.ListItemReader) -> GUserTeam.TeamPreviewArtwork {
  override fun invoke(reader: ResponseReader.ListItemReader): GUserTeam.TeamPreviewArtwork = reader.readObject(TeamPreviewArtworkReader)
}
