package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as ResponseFieldWriter

internal object MyMatchesCarouselSquadFlagListWriter : Function2<List<MyMatchesCarouselQuery.Flag>?,
    ResponseFieldWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MyMatchesCarouselQuery.Flag>?,
      listItemWriter: ResponseFieldWriter.ListItemWriter) {
    // A null list writes nothing; otherwise each flag is written in order via its marshaller.
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
