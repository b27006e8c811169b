/*
 * Lets Apollo parse a GUserTeam.Match through the ResponseFieldMapper interface, handing all field
 * reading to GUserTeam.Match.invoke.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

public class MatchMapper : ResponseFieldMapper<GUserTeam.Match> {
  override fun map(responseReader: ResponseReader): GUserTeam.Match = GUserTeam.Match.invoke(responseReader)
}
