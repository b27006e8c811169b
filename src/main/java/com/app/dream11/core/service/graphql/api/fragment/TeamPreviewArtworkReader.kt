/*
 * Singleton function value that parses a GUserTeam.TeamPreviewArtwork from a reader;
 * TeamPreviewArtworkListReader applies it to each element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object TeamPreviewArtworkReader : (ResponseReader) -> GUserTeam.TeamPreviewArtwork {
  override fun invoke(reader: ResponseReader): GUserTeam.TeamPreviewArtwork = GUserTeam.TeamPreviewArtwork.invoke(reader)
}
