package com.app.dream11.core.service.graphql.api

import o.remove

object FetchMatchInfoTourObjectReader : Function1<remove.valueOf,
    FetchMatchInfoFromTourIdQuery.Tour?> {
  /**
   * Delegates to FetchMatchInfoTourReader, but the result here may be null.
   */
  override fun invoke(value: remove.valueOf):
      FetchMatchInfoFromTourIdQuery.Tour? = value.values(FetchMatchInfoTourReader)
}
