package com.app.dream11.core.service.graphql.api

import o.FieldMapper
import o.ResponseReader

/**
 * Delegates to Squad.invoke so it can serve as a FieldMapper.
 */
object SquadMapper : FieldMapper<MyMatchesCarouselQuery.Squad> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Squad? =
      MyMatchesCarouselQuery.Squad.invoke(responseReader)
}
