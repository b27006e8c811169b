package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class FetchMatchInfoDataMapper : handleOnBackPressed<FetchMatchInfoFromTourIdQuery.Data> {
  /**
   * Same mapping as FetchMatchInfoResponseFieldMapper: Data built straight from the reader.
   */
  override fun map(reader: remove): FetchMatchInfoFromTourIdQuery.Data =
      FetchMatchInfoFromTourIdQuery.Data(reader)
}
