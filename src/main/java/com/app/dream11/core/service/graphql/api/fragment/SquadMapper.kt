/*
 * Builds one GUserTeam.Squad from a response reader for Apollo field mapping; the result is typed
 * Any, so callers see no Squad type.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class SquadMapper : ResponseFieldMapper<Any> {
  override fun map(responseReader: ResponseReader): Any = GUserTeam.Squad.invoke(responseReader)
}
