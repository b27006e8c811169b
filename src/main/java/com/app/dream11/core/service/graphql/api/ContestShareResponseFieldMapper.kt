/*
 * Builds a ContestShareQuery.Data from an Apollo ResponseReader by handing the whole reader to the
 * Data constructor.
 */
package com.app.dream11.core.service.graphql.api

import com.apollographql.apollo.api.internal.ResponseFieldMapper
import com.apollographql.apollo.api.internal.ResponseReader
class ContestShareResponseFieldMapper : ResponseFieldMapper<ContestShareQuery.Data> {
  override fun map(reader: ResponseReader): ContestShareQuery.Data = ContestShareQuery.Data(reader)
}
