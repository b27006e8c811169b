/*
 * Function-object form of the invoke on the GRecentCommonMatch fragment type, so the fragment
 * parse can be passed as a reader argument.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.app.dream11.core.service.graphql.api.fragment.GRecentCommonMatch
import com.apollographql.apollo.api.internal.ResponseReader

object GRecentCommonMatchReader : Function1<ResponseReader, GRecentCommonMatch> {
  override fun invoke(reader: ResponseReader): GRecentCommonMatch = GRecentCommonMatch.invoke(reader)
}
