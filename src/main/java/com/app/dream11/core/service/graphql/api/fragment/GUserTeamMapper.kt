package com.app.dream11.core.service.graphql.api.fragment

import lib.ResponseFieldMapper
import lib.ResponseReader

/**
 * Holds no state, so one instance can map any number of responses.
 */
public class GUserTeamMapper : ResponseFieldMapper<GUserTeam> {
  override fun map(responseReader: ResponseReader): GUserTeam =
      GUserTeam.invoke(responseReader)
}
