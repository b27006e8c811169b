package com.app.dream11.core.service.graphql.api

import o.FieldMapper
import o.ResponseReader

/**
 * Delegates to Data.invoke so it can serve as a FieldMapper.
 */
object DataMapper : FieldMapper<MyMatchesCarouselQuery.Data> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Data? =
      MyMatchesCarouselQuery.Data.invoke(responseReader)
}
