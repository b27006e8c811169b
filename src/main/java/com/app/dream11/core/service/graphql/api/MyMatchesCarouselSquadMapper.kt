package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to Squad.invoke so it can serve as a FieldMapper.
 */
object MyMatchesCarouselSquadMapper : FieldMapper<MyMatchesCarouselQuery.Squad> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Squad =
      MyMatchesCarouselQuery.Squad.invoke(responseReader)
}
