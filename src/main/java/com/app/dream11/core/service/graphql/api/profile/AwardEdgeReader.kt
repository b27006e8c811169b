/*
 * Function-object form of ProfileQuery.AwardEdge.invoke, which AwardEdgeField passes to readObject
 * for each list item.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object AwardEdgeReader : Function1<ResponseReader, ProfileQuery.AwardEdge> {
  override fun invoke(reader: ResponseReader): ProfileQuery.AwardEdge =
      ProfileQuery.AwardEdge.invoke(reader)
}
