/*
 * Reads one list item as an object, handing its nested reader to AwardEdgeReader to build an
 * AwardEdge.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

object AwardEdgeField : Function1<ResponseReader.ListItemReader, ProfileQuery.AwardEdge?> {
  override fun invoke(reader: ResponseReader.ListItemReader): ProfileQuery.AwardEdge? =
      reader.readObject(AwardEdgeReader)
}
