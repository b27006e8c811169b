package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseWriter as ResponseFieldWriter

internal object MyMatchesCarouselSquadFlagWithNameListWriter : Function2<List<MyMatchesCarouselQuery.FlagWithName>?,
    ResponseFieldWriter.ListItemWriter, Unit> {
  override fun invoke(list: List<MyMatchesCarouselQuery.FlagWithName>?,
      listItemWriter: ResponseFieldWriter.ListItemWriter) {
    // A null list writes nothing; otherwise each FlagWithName is written in order via its own
    // marshaller.
    list?.forEach { item -> listItemWriter.writeObject(item.marshaller()) }
  }
}
