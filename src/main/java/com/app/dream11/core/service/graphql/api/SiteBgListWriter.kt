/*
 * Writes each MyMatchesCarouselBG in a list as one object through an Apollo list item writer.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as ResponseFieldWriter

internal object SiteBgListWriter : Function2<List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?,
    ResponseFieldWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MyMatchesCarouselQuery.MyMatchesCarouselBG>?,
      listItemWriter: ResponseFieldWriter.ListItemWriter) {
    // A null list writes no items, and items are written in list order.
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
