package com.app.dream11.core.service.graphql.api

import o.FieldMapper
import o.ResponseReader

/**
 * Delegates to MyMatchesCarouselBG.invoke so it can serve as a FieldMapper.
 */
object MyMatchesCarouselBGMapper : FieldMapper<MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG?
      = MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(responseReader)
}
