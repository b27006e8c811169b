/*
 * Writes a list of ImageUrl objects, one list item each, through every element's own marshaller; a
 * null list writes no items.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter
internal object UnclaimedSubscriptionImageUrlsWriter : Function2<List<WatchAlneRenLiveQuery.ImageUrl>?, ResponseWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<WatchAlneRenLiveQuery.ImageUrl>?, listItemWriter: ResponseWriter.ListItemWriter) {
    list?.forEach { listItemWriter.writeObject(it.marshaller()) }
  }
}
