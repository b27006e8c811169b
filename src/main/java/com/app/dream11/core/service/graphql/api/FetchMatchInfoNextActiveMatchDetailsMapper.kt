package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class FetchMatchInfoNextActiveMatchDetailsMapper :
    handleOnBackPressed<FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails> {
  /**
   * Each call builds a new details object straight from the reader.
   */
  override fun map(reader: remove): FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails =
      FetchMatchInfoFromTourIdQuery.NextActiveMatchDetails(reader)
}
