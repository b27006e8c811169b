/*
 * Wraps Site parsing as an Apollo ResponseFieldMapper singleton; map hands the reader directly to
 * MyMatchesCarouselQuery.Site.invoke.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper as FieldMapper
import com.apollographql.apollo.api.internal.ResponseReader

object SiteMapper : FieldMapper<MyMatchesCarouselQuery.Site> {
  override fun map(responseReader: ResponseReader): MyMatchesCarouselQuery.Site =
      MyMatchesCarouselQuery.Site.invoke(responseReader)
}
