/*
 * Reads one list element as a MyMatchesCarouselBG object, handing its nested reader to
 * SiteMyMatchesCarouselBGItemReader; the declared result allows null.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

internal object SiteMyMatchesCarouselBGReader : Function1<ResponseReader.ListItemReader,
    MyMatchesCarouselQuery.MyMatchesCarouselBG?> {
  override fun invoke(reader: ResponseReader.ListItemReader): MyMatchesCarouselQuery.MyMatchesCarouselBG? =
      reader.readObject(SiteMyMatchesCarouselBGItemReader)
}
