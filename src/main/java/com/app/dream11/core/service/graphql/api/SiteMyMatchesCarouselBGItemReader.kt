/*
 * Wraps MyMatchesCarouselBG parsing as a Kotlin function of a ResponseReader;
 * SiteMyMatchesCarouselBGReader passes it to readObject for each list element.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteMyMatchesCarouselBGItemReader : Function1<ResponseReader,
    MyMatchesCarouselQuery.MyMatchesCarouselBG> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.MyMatchesCarouselBG =
      MyMatchesCarouselQuery.MyMatchesCarouselBG.invoke(reader)
}
