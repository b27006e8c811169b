/*
 * Exposes MyMatchesCarouselBG parsing as an Apollo ResponseFieldMapper singleton, for callers that
 * need a mapper object rather than a function.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object MyMatchesCarouselBGMapper : FieldMapper<MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG
      = MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(responseReader)
}
