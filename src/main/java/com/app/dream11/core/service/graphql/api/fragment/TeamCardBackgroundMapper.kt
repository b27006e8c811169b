package com.app.dream11.core.service.graphql.api.fragment

import o.ResponseFieldMapper
import o.ResponseReader

class TeamCardBackgroundMapper : ResponseFieldMapper<Any> {
  /**
   * The result is typed Any, so using it as GUserTeam.TeamCardBackground needs a cast.
   */
  override fun map(responseReader: ResponseReader): Any = GUserTeam.TeamCardBackground.invoke(responseReader)
}
