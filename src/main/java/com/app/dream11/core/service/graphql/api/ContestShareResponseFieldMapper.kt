package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

class ContestShareResponseFieldMapper : handleOnBackPressed<ContestShareQuery.Data> {
  /**
   * Each call builds a new Data straight from the given reader.
   */
  override fun map(reader: remove): ContestShareQuery.Data = ContestShareQuery.Data(reader)
}
