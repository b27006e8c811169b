/*
 * Writes a list of tours into an Apollo list writer, one object entry per tour, in list order.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
object FetchMatchInfoTourListWriter : Function2<List<FetchMatchInfoFromTourIdQuery.Tour?>?,
    ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(value: List<FetchMatchInfoFromTourIdQuery.Tour?>?,
      listItemWriter: ResponseWriter.ListItemWriter) {
    if(value != null) {
      // A null tour passes a null marshaller.
      value.forEach { it -> listItemWriter.writeObject(it?.marshaller()) }
    }
  }
}
