package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of Flag.invoke, passed where a reader function is expected.
 */
internal object MyMatchesCarouselSquadFlagReader : Function1<ResponseReader, MyMatchesCarouselQuery.Flag> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.Flag =
      MyMatchesCarouselQuery.Flag.invoke(reader)
}
