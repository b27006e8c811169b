package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one element as an object, delegating field parsing to MyMatchesCarouselSquadFlagReader.
 */
internal object SquadFlagField : Function1<ResponseReader.ListItemReader, MyMatchesCarouselQuery.Flag> {
  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.Flag =
      reader.readObject(MyMatchesCarouselSquadFlagReader)
}
