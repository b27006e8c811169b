package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Delegates to Data.invoke so it can serve as a FieldMapper.
 */
object MyMatchesCarouselDataObjectMapper : FieldMapper<MyMatchesCarouselQuery.Data> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Data =
      MyMatchesCarouselQuery.Data.invoke(responseReader)
}
