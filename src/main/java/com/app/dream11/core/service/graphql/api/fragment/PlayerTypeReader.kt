/*
 * Singleton function value that parses a GUserTeam.PlayerType from a reader; PlayerTypeListReader
 * applies it to each list element.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseReader

internal object PlayerTypeReader : (ResponseReader) -> GUserTeam.PlayerType {
  override fun invoke(reader: ResponseReader): GUserTeam.PlayerType = GUserTeam.PlayerType.invoke(reader)
}
