/*
 * Adapts parsing of MatchData's Fragments to Apollo's ResponseFieldMapper interface, passing the
 * response reader unchanged to Fragments.invoke and returning its result.
 */
package com.app.dream11.core.service.graphql.api.fragment

import com.app.dream11.core.service.graphql.api.fragment.MatchData.Fragments
import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

class FragmentsMapper : ResponseFieldMapper<Fragments> {
  override fun map(responseReader: ResponseReader): Fragments = Fragments.invoke(responseReader)
}
