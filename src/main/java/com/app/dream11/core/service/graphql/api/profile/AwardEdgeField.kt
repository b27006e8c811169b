package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads the nested AwardEdge object through AwardEdgeReader; the result is nullable.
 */
object AwardEdgeField : Function1<ResponseReader.ObjectReader, ProfileQuery.AwardEdge?> {
  override fun invoke(reader: ResponseReader.ObjectReader): ProfileQuery.AwardEdge? =
      reader.readObject(AwardEdgeReader)
}
