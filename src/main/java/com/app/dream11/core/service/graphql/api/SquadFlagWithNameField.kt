package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one element as an object, delegating field parsing to MyMatchesCarouselSquadFlagWithNameReader.
 */
internal object SquadFlagWithNameField : Function1<ResponseReader.ListItemReader,
    MyMatchesCarouselQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.FlagWithName =
      reader.readObject(MyMatchesCarouselSquadFlagWithNameReader)
}
