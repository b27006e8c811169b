package com.app.dream11.core.service.graphql.api

import o.remove

object FetchMatchInfoNextActiveMatchDetailsReader :
    Function1<remove, FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails> {
  /**
   * Function form of FetchMatchInfoNextActiveMatchDetailsMapper; both call the same constructor.
   */
  override fun invoke(value: remove):
      FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails =
      FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails(value)
}
