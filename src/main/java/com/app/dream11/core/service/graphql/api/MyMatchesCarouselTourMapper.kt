package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to Tour.invoke so it can serve as a FieldMapper.
 */
object MyMatchesCarouselTourMapper : FieldMapper<MyMatchesCarouselQuery.Tour> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Tour =
      MyMatchesCarouselQuery.Tour.invoke(responseReader)
}
