/*
 * Adapts FlagWithName parsing to Apollo's ResponseFieldMapper interface, passing the response
 * reader unchanged to FlagWithName.invoke and returning the object it builds.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.FlagWithName
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FlagWithNameMapper : ResponseFieldMapper<FlagWithName> {
  override fun map(responseReader: ResponseReader): FlagWithName = FlagWithName.invoke(responseReader)
}
