package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Reads one element as an object, delegating field parsing to SquadFlagReader.
 */
internal object SquadFlagField : Function1<ResponseReader.ObjectReader, MyMatchesCarouselQuery.Flag> {
  override fun invoke(reader: ResponseReader.ObjectReader): MyMatchesCarouselQuery.Flag =
      reader.read(SquadFlagReader)
}
