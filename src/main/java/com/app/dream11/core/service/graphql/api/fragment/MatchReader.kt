/*
 * Wraps GUserTeam.Match.invoke as a singleton function value that turns a response reader into a
 * Match.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object MatchReader : (ResponseReader) -> GUserTeam.Match {
  override fun invoke(reader: ResponseReader): GUserTeam.Match = GUserTeam.Match.invoke(reader)
}
