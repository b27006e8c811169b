package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one element as an object, delegating field parsing to SquadFlagWithNameReader.
 */
internal object SquadFlagWithNameField : Function1<ResponseReader.ObjectReader,
    MyMatchesCarouselQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader.ObjectReader): MyMatchesCarouselQuery.FlagWithName =
      reader.read(SquadFlagWithNameReader)
}
