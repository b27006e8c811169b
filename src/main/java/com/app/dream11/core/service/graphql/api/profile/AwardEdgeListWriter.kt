/*
 * Writes a list of AwardEdge objects one item at a time through each element's own marshaller; a
 * null list writes no items.
 */
package com.app.dream11.core.service.graphql.api.profile

import com.apollographql.apollo.api.internal.ResponseWriter

object AwardEdgeListWriter : Function2<List<ProfileQuery.AwardEdge>?, ResponseWriter.ListItemWriter, Unit>
    {
  override fun invoke(value: List<ProfileQuery.AwardEdge>?, listItemWriter: ResponseWriter.ListItemWriter): Unit {
    if (value != null) {
      for (v in value) {
        listItemWriter.writeObject(v.marshaller())
      }
    }
  }
}
