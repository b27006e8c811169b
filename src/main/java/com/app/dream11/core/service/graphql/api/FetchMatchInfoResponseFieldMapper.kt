package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class FetchMatchInfoResponseFieldMapper :
    handleOnBackPressed<FetchMatchInfoFromTourIdQuery.Data> {
  /**
   * Same mapping as FetchMatchInfoDataMapper: Data built straight from the reader.
   */
  override fun map(reader: remove): FetchMatchInfoFromTourIdQuery.Data =
      FetchMatchInfoFromTourIdQuery.Data(reader)
}
