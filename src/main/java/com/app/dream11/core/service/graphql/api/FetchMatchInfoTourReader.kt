package com.app.dream11.core.service.graphql.api

import o.remove

object FetchMatchInfoTourReader : Function1<remove, FetchMatchInfoFromTourIdQuery.Tour> {
  /**
   * Always builds a non-null Tour straight from the given reader.
   */
  override fun invoke(value: remove): FetchMatchInfoFromTourIdQuery.Tour =
      FetchMatchInfoFromTourIdQuery.Tour(value)
}
