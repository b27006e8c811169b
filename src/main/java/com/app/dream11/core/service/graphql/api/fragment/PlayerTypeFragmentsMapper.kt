package com.app.dream11.core.service.graphql.api.fragment

import lib.ResponseFieldMapper
import lib.ResponseReader

/**
 * Builds the Fragments holder for PlayerType from the same reader.
 */
public class PlayerTypeFragmentsMapper : ResponseFieldMapper<GUserTeam.PlayerType.Fragments> {
  override fun map(responseReader: ResponseReader): GUserTeam.PlayerType.Fragments =
      GUserTeam.PlayerType.Fragments.invoke(responseReader)
}
