package com.app.dream11.core.service.graphql.api

import o.ResponseReader

/**
 * Reads one element as an object, delegating field parsing to SquadFlagReader.
 */
internal object SquadFlagField : Function1<ResponseReader.ObjectReader, MyMatchesCarouselQuery.Flag> {
  override fun invoke(reader: ResponseReader.ObjectReader): MyMatchesCarouselQuery.Flag =
      reader.read(SquadFlagReader)
}
