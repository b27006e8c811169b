/*
 * Builds one GUserTeam.TeamPreviewArtwork from a response reader for Apollo field mapping; the
 * result is typed Any, so callers see no specific type.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class TeamPreviewArtworkMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.TeamPreviewArtwork.invoke(responseReader)
}
