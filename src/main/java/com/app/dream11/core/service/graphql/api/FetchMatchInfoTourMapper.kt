package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class FetchMatchInfoTourMapper : handleOnBackPressed<FetchMatchInfoFromTourIdQuery.Tour> {
  /**
   * Builds Tour through the same constructor as FetchMatchInfoTourReader.
   */
  override fun map(reader: remove): FetchMatchInfoFromTourIdQuery.Tour =
      FetchMatchInfoFromTourIdQuery.Tour(reader)
}
