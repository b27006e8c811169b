/*
 * Writes a list of shared banners into an Apollo list writer, one object per banner, in list
 * order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
object ContestShareTourListWriter : Function2<List<ContestShareQuery.SharedBanner>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<ContestShareQuery.SharedBanner>?, listItemWriter: ResponseWriter.ListItemWriter) {
    // A null list writes nothing.
    if(value != null) {
      value.forEach { it -> listItemWriter.writeObject(it.marshaller()) }
    }
  }
}
