package com.app.dream11.core.service.graphql.api.fragment

import lib.ResponseFieldMapper
import lib.ResponseReader

/**
 * Holds no state and gives the same parse as MatchReader.
 */
public class MatchMapper : ResponseFieldMapper<GUserTeam.Match> {
  override fun map(responseReader: ResponseReader): GUserTeam.Match = GUserTeam.Match.invoke(responseReader)
}
