package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseReader

/**
 * Function form of FlagWithName.invoke, passed where a reader function is expected.
 */
internal object MyMatchesCarouselSquadFlagWithNameReader : Function1<ResponseReader,
    MyMatchesCarouselQuery.FlagWithName> {
  override fun invoke(reader: ResponseReader): MyMatchesCarouselQuery.FlagWithName =
      MyMatchesCarouselQuery.FlagWithName.invoke(reader)
}
