package com.app.dream11.core.service.graphql.api

import o.handleOnBackPressed
import o.remove

/**
 * Builds Data from the reader; parsing stays in ContestShareQuery.Data.invoke.
 */
class DataFieldMapper : handleOnBackPressed<ContestShareQuery.Data> {
    override fun map(responseReader: remove): ContestShareQuery.Data = ContestShareQuery.Data.invoke(responseReader)
}
